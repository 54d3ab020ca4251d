/*
 * Holds one row of the pushInfo table as loaded by PushDao.loadAll, with plain getters and setters
 * and empty or zero defaults.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import java.io.Serializable;

public class PushRecord implements Serializable {
    /**
     * Also serves as the alarm's PendingIntent request code; PushBootReceiver treats id 0 as the
     * stored shutdown time, not as a push.
     */
    int id = 0;
    String message = "";
    String title = "";
    /**
     * Wall-clock milliseconds of the next firing, set by scheduleAlarm from currentTimeMillis.
     */
    long triggerAtMillis = 0 ;
    /**
     * The repeat interval in seconds (scheduleAlarm multiplies it by 1000), stored in the column
     * intervalMillis. A value of 0 or less means the push fires once.
     */
    int intervalSeconds = 0;
    /**
     * Carried unchanged into the alarm's extras under the key behavior.
     */
    int behavior =  0 ;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBehavior() {
        return behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }



    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTriggerAtMillis() {
        return triggerAtMillis;
    }

    public void setTriggerAtMillis(long triggerAtMillis) {
        this.triggerAtMillis = triggerAtMillis;
    }
}
