package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import java.io.Serializable;

/**
 * One scheduled push as stored in the pushInfo table. Id 0 is reserved for the shutdown-time row
 * that PushBootReceiver writes.
 */
public class PushRecord implements Serializable {
    int id = 0;
    String message = "";
    String title = "";
    long triggerAtMillis = 0 ;
    /**
     * Despite the name, scheduleAlarm multiplies this by 1000, so the value is used as seconds. A
     * value of 0 or less means the push fires once.
     */
    int intervalMillis = 0;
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

    public int getIntervalMillis() {
        return intervalMillis;
    }

    public void setIntervalMillis(int intervalMillis) {
        this.intervalMillis = intervalMillis;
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
