/*
 * Schedules pushes through PushBootReceiver.scheduleAlarm and inspects them through the shadow
 * AlarmManager. An alarm is fired, the clieMemo service it starts is built and run by hand, and
 * the notification it posts is read back by push id. The shutdown and boot broadcasts are driven
 * against the push ids stored in PushDao. The clieMemo binding to a messenger service named in
 * tagAs.config is also checked. The test clock is moved forward with ShadowSystemClock, so every
 * trigger time can be asserted exactly.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PushAlarmTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final AlarmManager alarms = app.getSystemService(AlarmManager.class);

  /** The scheduled alarms by push id. */
  private Map<Integer, ScheduledAlarm> alarmsById() {
    // A TreeMap keeps the ids in ascending order, so the key set prints as "[41, 42, 43]"; each id
    // comes from the "id" extra of the alarm's saved intent, and -1 stands for a missing extra.
    Map<Integer, ScheduledAlarm> byId = new TreeMap<>();
    for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
      byId.put(shadowOf(a.operation).getSavedIntent().getIntExtra("id", -1), a);
    }
    return byId;
  }

  /** Fires the alarm; the service it starts shows the push's notification. */
  private Notification fire(ScheduledAlarm alarm, int id) {
    // Firing the alarm only records a service start; the service is then built from that intent,
    // created, and given startCommand, and the looper runs what it posted.
    shadowOf(alarms).fireAlarm(alarm);
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(clieMemo.class.getName(), started.getComponent().getClassName());
    Robolectric.buildService(clieMemo.class, started).create().startCommand(0, 1);
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
  }

  @Test
  public void scheduledPushShowsItsNotificationAndARepeatingOneRepeats() {
    long now = ShadowSystem.currentTimeMillis();
    // Scheduling id 7 a second time replaces the first alarm, so one alarm remains, set for now +
    // 90 s, because the delay is given in seconds.
    PushBootReceiver.scheduleAlarm(7, "old", "old", 10, 0, 0, app);
    PushBootReceiver.scheduleAlarm(7, "msg", "title", 90, 0, 1, app);

    List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
    assertEquals(1, scheduled.size());
    ScheduledAlarm alarm = scheduled.get(0);
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    assertEquals(now + 90_000, alarm.getTriggerAtMs());

    Notification shown = fire(alarm, 7);
    assertEquals("title", shown.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("msg", shown.extras.getString(Notification.EXTRA_TEXT));

    // A delay of 0 with an interval of 60 gives a repeating alarm with a 60 000 ms interval; it is
    // still scheduled after firing, and each firing starts the service with id 8.
    PushBootReceiver.scheduleAlarm(8, "again", "t", 0, 60, 0, app);
    ScheduledAlarm repeating = alarmsById().get(8);
    assertEquals(60_000, repeating.getIntervalMs());
    shadowOf(alarms).fireAlarm(repeating);
    shadowOf(alarms).fireAlarm(alarmsById().get(8));
    assertEquals(8, shadowOf(app).getNextStartedService().getIntExtra("id", 0));
    assertEquals(8, shadowOf(app).getNextStartedService().getIntExtra("id", 0));
  }

  @Test
  public void scheduledPushesAreKeptAndABootRearmsThem() {
    ShadowSystemClock.advanceBy(Duration.ofDays(1)); // the test clock starts near 0
    // Push 40 is due at once and does not repeat, so it falls before the shutdown time stored
    // below.
    PushBootReceiver.scheduleAlarm(40, "fired before shutdown", "t40", 0, 0, 0, app);
    PushBootReceiver.scheduleAlarm(42, "repeating", "t42", 0, 30, 0, app);
    ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
    long shutdown = ShadowSystem.currentTimeMillis();
    PushBootReceiver.scheduleAlarm(41, "in 2 h", "t41", 7200, 0, 0, app);
    // Push 43 falls due 5 s after shutdown, while the device is off.
    PushBootReceiver.scheduleAlarm(43, "due while off", "t43", 5, 0, 0, app);
    // The shutdown broadcast records the time; the alarms are then cancelled, since the device
    // loses them when it powers off.
    new PushBootReceiver().onReceive(app, new Intent(Intent.ACTION_SHUTDOWN));
    for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
      alarms.cancel(alarm.operation);
    }

    ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    long boot = ShadowSystem.currentTimeMillis();
    new PushBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

    Map<Integer, ScheduledAlarm> byId = alarmsById();
    assertEquals("[41, 42, 43]", byId.keySet().toString());
    // Push 41 keeps its own time of shutdown + 7 200 000 ms; repeating push 42 restarts at boot
    // with its 30 s interval; push 43, missed while off, fires at boot; push 40 is not rearmed and
    // is gone from PushDao.
    assertEquals(shutdown + 7_200_000, byId.get(41).getTriggerAtMs());
    assertEquals(boot, byId.get(42).getTriggerAtMs());
    assertEquals(30_000, byId.get(42).getIntervalMs());
    assertEquals(boot, byId.get(43).getTriggerAtMs());
    assertFalse(new PushDao(app).exists(40));
    for (int id : byId.keySet()) {
      assertEquals("t" + id, fire(byId.get(id), id).extras.getString(Notification.EXTRA_TITLE));
    }
  }

  @Test
  public void bootWithoutAStoredShutdownRearmsEveryPush() {
    ShadowSystemClock.advanceBy(Duration.ofDays(1)); // the test clock starts near 0
    long start = ShadowSystem.currentTimeMillis();
    // Push 3 is already due when the clock moves on, and push 6 is due 150 s after start.
    PushBootReceiver.scheduleAlarm(3, "missed", "t3", 0, 0, 0, app);
    PushBootReceiver.scheduleAlarm(6, "later", "t6", 150, 0, 0, app);
    ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
    long now = ShadowSystem.currentTimeMillis();
    new PushBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

    Map<Integer, ScheduledAlarm> byId = alarmsById();
    assertEquals("[3, 6]", byId.keySet().toString());
    // With no stored shutdown time, push 3 is kept and fires at boot instead of being dropped,
    // while push 6 keeps start + 150 000 ms.
    assertEquals(now, byId.get(3).getTriggerAtMs());
    assertEquals(start + 150_000, byId.get(6).getTriggerAtMs());
  }

  @Test
  public void serviceAsksTheBoundMessengerForSevenpushnumAndTakesTheReply() {
    List<String> requests = new ArrayList<>();
    // Stands in for the messenger service: it records each request's arg1 and whether it carries
    // "sevenpushnum", then replies with arg1 1000 and a value of "3".
    Handler server = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        requests.add(msg.arg1 + ":" + msg.getData().containsKey("sevenpushnum"));
        Message reply = Message.obtain();
        reply.arg1 = 1000;
        Bundle data = new Bundle();
        data.putString("sevenpushnum", "3");
        reply.setData(data);
        try {
          msg.replyTo.send(reply);
        } catch (RemoteException e) {
          throw new AssertionError(e);
        }
      }
    };
    ComponentName name = new ComponentName(app.getPackageName(), "push.MessengerServer");
    // Binding to that component returns the handler's messenger binder, and the config entry tells
    // clieMemo which component to bind; the finally block removes the entry again.
    shadowOf(app).setComponentNameAndServiceForBindService(name, new Messenger(server).getBinder());
    tagAs.config.put("pushMessengerService", name.flattenToString());
    try {
      ServiceController<clieMemo> memo = Robolectric.buildService(clieMemo.class).create();
      // Idling runs the connection, the request and the reply before anything is checked.
      shadowOf(Looper.getMainLooper()).idle();

      assertNotNull(memo.get().serviceMessenger);
      assertEquals("[1000:true]", requests.toString());
      assertTrue(ShadowLog.getLogsForTag(clieMemo.class.getName()).stream()
          .anyMatch(l -> l.msg.equals("Message from server: 3")));
      // Destroying the service unbinds its connection, which leaves exactly one unbound
      // connection.
      memo.destroy();
      assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    } finally {
      tagAs.config.remove("pushMessengerService");
    }
  }
}
