/*
 * Saves the shutdown time and re-arms the stored pushes after a reboot. On shutdown it writes a
 * row with id 0 holding the current time. On boot it loads every row through PushDao, skips row 0,
 * and passes each remaining push to scheduleAlarm with a delay taken from its stored trigger time.
 * scheduleAlarm builds the service PendingIntent, writes the row back through PushDao and sets a
 * one-shot or repeating RTC_WAKEUP alarm, so a scheduled push's row holds the time it was last
 * scheduled for.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public class PushBootReceiver extends BroadcastReceiver {
    PushDao dao = null;
    List<PushRecord> pushRecords = null;
    clieMemo pushService = null;
    @Override
    public void onReceive(Context context, Intent intent) {
        dao = new PushDao(context);
        pushService = new clieMemo();
        if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)){
            long now  = System.currentTimeMillis();
            // The shutdown marker reuses the push table: id 0, trigger time now, no interval or
            // behavior, an empty title and a fixed label as the message.
            dao.saveOrUpdate(0,now,0,0,"","关机时间");

        }else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
            long now = System.currentTimeMillis();
            pushRecords = dao.loadAll();
            if(pushRecords.size() == 0){
                return;
            }
            // Row id 0 is the shutdown row; with none stored (first boot, power loss) no push
            // counts as due before the shutdown.
            long shutDownTime = 0;
            for (PushRecord record : pushRecords) {
                if (record.getId() == 0) shutDownTime = record.getTriggerAtMillis();
            }
            if(shutDownTime<0){
                return;
            }
            for(int i = 0 ;i < pushRecords.size() ; i++) {
                PushRecord record = pushRecords.get(i);
                if (record.getId() == 0) continue;
                long nextPost = record.getTriggerAtMillis();
                // A push whose trigger time is older than the shutdown fell due while the device
                // was off; a one-shot push (interval 0 or less) is removed from the table instead
                // of being re-armed.
                if (shutDownTime > nextPost){
                    int id = record.getId();
                    if(record.getIntervalSeconds()<=0) {
                        dao.delete(id);
                        continue;
                    }
                    else
                        scheduleAlarm(record.getId(),record.getMessage(),record.getTitle(),0,record.getIntervalSeconds(),record.getBehavior(),context);
                }
                // A trigger time that has already passed makes the push fire at once, with delay
                // 0.
                if(now > nextPost){
                    scheduleAlarm(record.getId(),record.getMessage(),record.getTitle(),0,record.getIntervalSeconds(),record.getBehavior(),context);

                }else{
                    // Example: nextPost 90 500 ms after now gives a delay of 90 seconds; the
                    // division truncates, so the new trigger lands up to a second before the
                    // stored one.
                    int delaySeconds = (int)((nextPost-now)/1000);
                    scheduleAlarm(record.getId(),record.getMessage(),record.getTitle(),delaySeconds,record.getIntervalSeconds(),record.getBehavior(),context);

                }
            }
        }
    }
    /**
     * The push id is also the PendingIntent request code, so scheduling the same id again replaces
     * its earlier alarm and its stored row.
     */
    public static void scheduleAlarm(int id, String messageText,String title,int delaySeconds, int intervalSeconds ,int behavior,Context context) {

        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        bundle.putString("title",title);
        bundle.putString("message",messageText);
        bundle.putInt("behavior",behavior);
        // PendingIntent IntentSender的作用不是马上执行一个Intent，而是在一定的条件下执行此Intent。
        PendingIntent pi = PendingIntent.getService(context, id,
                new Intent().putExtras(bundle).setClass(context, clieMemo.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager am = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // Cancelling first drops any alarm already holding this PendingIntent before the new one
        // is set.
        am.cancel(pi);
        // Example: delaySeconds 30 gives now plus 30 000 ms; the 1000L keeps the multiplication in
        // long.
        long nextMillis = System.currentTimeMillis() + delaySeconds*1000L;
        // Kept, so a boot re-arms it (interval in the seconds given here).
        new PushDao(context).saveOrUpdate(id, nextMillis, intervalSeconds, behavior, title, messageText);
        // An interval of 60 repeats every 60 000 ms from nextMillis; 0 or less sets a single
        // alarm.
        if (intervalSeconds > 0){
            am.setRepeating(AlarmManager.RTC_WAKEUP,
                    nextMillis, intervalSeconds*1000L,
                    pi);
        }else{
            am.set(AlarmManager.RTC_WAKEUP,
                    nextMillis,
                    pi);
        }
    }
}
