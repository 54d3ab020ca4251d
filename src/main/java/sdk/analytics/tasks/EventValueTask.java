/*
 * Reports an event carrying an integer value. Umeng gets a map from the id to the value's text,
 * plus the number itself. TalkingData gets a similar map with the label "duration:" and the value.
 * Kochava gets the value as text, GameAnalytics gets the id with the numeric value, and Reyun gets
 * a one-entry map.
 */
package sdk.analytics.tasks;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.util.HashMap;

final class EventValueTask implements Runnable {
    final String eventId;
    final int value;
    final Activity activity;
    EventValueTask(String eventId, int value,Activity activity){
        this.eventId = eventId;
        this.value = value;
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            HashMap<String,String> map = new HashMap<>();
            Logger.log("UMMobclickController", "eventId :"+eventId +",Value :"+value);
            map.put(eventId,String.valueOf(value));
            // For id "play" and value 42, map is {"play": "42"} and 42 is passed as the numeric
            // value.
            MobclickAgent.onEventValue(activity, eventId, map, value);
            HashMap talkingDataMap;
            if (tagAs.talkingDataReady) {
                talkingDataMap = new HashMap();
                talkingDataMap.put(eventId, String.valueOf(value));
                TCAgent.onEvent(activity, eventId, "duration:" + value, talkingDataMap);
            }
            // map is cleared only after Umeng has used it; the TalkingData map is a separate
            // object and is not affected.
            map.clear();
            if(operatingClipboard.kochavaReady&& Tracker.isConfigured()) {
                // send this back to Kochava.
                Tracker.sendEvent(eventId, "" + value);
            }
            if (operatingClipboard.gameAnalyticsReady) {
                GameAnalytics.addDesignEventWithEventId(eventId,value);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.log(operatingClipboard.logTag, e.getMessage());
        }
        try {
            if (operatingClipboard.reyunReady) {
                HashMap<String, Object> eventDetail = new HashMap<String, Object>();
                Logger.log("UMMobclickController", "eventId :"+eventId +",Value :"+value);
                eventDetail.put(eventId,String.valueOf(value));
                Tracking.setEvent(eventId,eventDetail);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
