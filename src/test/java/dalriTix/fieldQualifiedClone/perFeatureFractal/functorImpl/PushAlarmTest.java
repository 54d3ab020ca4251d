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
    Map<Integer, ScheduledAlarm> byId = new TreeMap<>();
    for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
      byId.put(shadowOf(a.operation).getSavedIntent().getIntExtra("id", -1), a);
    }
    return byId;
  }

  @Test
  public void scheduledPushShowsItsNotificationAndARepeatingOneRepeats() {
    long now = ShadowSystem.currentTimeMillis();
    PushBootReceiver.scheduleAlarm(7, "old", "old", 10, 0, 0, app);
    PushBootReceiver.scheduleAlarm(7, "msg", "title", 90, 0, 1, app);

    List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
    assertEquals(1, scheduled.size());
    ScheduledAlarm alarm = scheduled.get(0);
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    assertEquals(now + 90_000, alarm.getTriggerAtMs());

    shadowOf(alarms).fireAlarm(alarm);
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(clieMemo.class.getName(), started.getComponent().getClassName());
    Robolectric.buildService(clieMemo.class, started).create().startCommand(0, 1);
    shadowOf(Looper.getMainLooper()).idle();
    Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
    assertEquals("title", shown.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("msg", shown.extras.getString(Notification.EXTRA_TEXT));

    PushBootReceiver.scheduleAlarm(8, "again", "t", 0, 60, 0, app);
    ScheduledAlarm repeating = alarmsById().get(8);
    assertEquals(60_000, repeating.getIntervalMs());
    shadowOf(alarms).fireAlarm(repeating);
    shadowOf(alarms).fireAlarm(alarmsById().get(8));
    assertEquals(8, shadowOf(app).getNextStartedService().getIntExtra("id", 0));
    assertEquals(8, shadowOf(app).getNextStartedService().getIntExtra("id", 0));
  }

  @Test
  public void shutdownStoresTheTimeAndBootRearmsStoredPushes() {
    PushDao dao = new PushDao(app);
    long shutdown = ShadowSystem.currentTimeMillis();
    dao.saveOrUpdate(3, shutdown - 60_000, 0, 0, "t3", "fired before shutdown");
    dao.saveOrUpdate(4, shutdown - 60_000, 30, 0, "t4", "repeating");
    dao.saveOrUpdate(5, shutdown + 5_000, 0, 0, "t5", "due while off");
    dao.saveOrUpdate(6, shutdown + 100_500, 0, 0, "t6", "later");
    new PushBootReceiver().onReceive(app, new Intent(Intent.ACTION_SHUTDOWN));

    ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    long boot = ShadowSystem.currentTimeMillis();
    new PushBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

    Map<Integer, ScheduledAlarm> byId = alarmsById();
    assertEquals("[4, 5, 6]", byId.keySet().toString());
    assertEquals(boot, byId.get(4).getTriggerAtMs());
    assertEquals(30_000, byId.get(4).getIntervalMs());
    assertEquals(boot, byId.get(5).getTriggerAtMs());
    assertEquals(boot + 90_000, byId.get(6).getTriggerAtMs());
    assertFalse(dao.exists(3));
    assertTrue(dao.exists(0));
  }

  @Test
  public void bootWithoutAStoredShutdownRearmsEveryPush() {
    PushDao dao = new PushDao(app);
    ShadowSystemClock.advanceBy(Duration.ofDays(1)); // the test clock starts near 0
    long now = ShadowSystem.currentTimeMillis();
    dao.saveOrUpdate(3, now - 60_000, 0, 0, "t3", "missed");
    dao.saveOrUpdate(6, now + 90_000, 0, 0, "t6", "later");
    new PushBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

    Map<Integer, ScheduledAlarm> byId = alarmsById();
    assertEquals("[3, 6]", byId.keySet().toString());
    assertEquals(now, byId.get(3).getTriggerAtMs());
    assertEquals(now + 90_000, byId.get(6).getTriggerAtMs());
  }

  @Test
  public void serviceAsksTheBoundMessengerForSevenpushnumAndTakesTheReply() {
    List<String> requests = new ArrayList<>();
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
    shadowOf(app).setComponentNameAndServiceForBindService(name, new Messenger(server).getBinder());
    tagAs.config.put("pushMessengerService", name.flattenToString());
    try {
      ServiceController<clieMemo> memo = Robolectric.buildService(clieMemo.class).create();
      shadowOf(Looper.getMainLooper()).idle();

      assertNotNull(memo.get().serviceMessenger);
      assertEquals("[1000:true]", requests.toString());
      assertTrue(ShadowLog.getLogsForTag(clieMemo.class.getName()).stream()
          .anyMatch(l -> l.msg.equals("Message from server: 3")));
      memo.destroy();
      assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    } finally {
      tagAs.config.remove("pushMessengerService");
    }
  }
}
