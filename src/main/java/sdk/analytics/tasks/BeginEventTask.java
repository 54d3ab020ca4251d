/*
 * Reports the start of an unlabelled event as "beginEvent_" plus the id. It always goes to Umeng,
 * and to TalkingData, Kochava, GameAnalytics and Reyun when their ready flags allow.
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

final class BeginEventTask implements Runnable {
    final String eventId;
    final Activity activity;
    BeginEventTask(String eventId,Activity activity){
        this.eventId = eventId;
        this.activity = activity;
    }
    @Override
    public void run() {
        // Umeng, TalkingData, Kochava and GameAnalytics share one try, so a throw from an earlier
        // call skips the later ones inside it. Reyun has a separate try and still runs.
        try {
            Logger.log("UMMobclickController", "beginEvent eventId :" + eventId);
            MobclickAgent.onEvent(activity, "beginEvent_" + eventId);
            if (tagAs.talkingDataReady){
                TCAgent.onEvent(activity, "beginEvent_" + eventId);
            }
            // Kochava is skipped unless its flag is set and Tracker.isConfigured() is true. It
            // receives the raw id as the event name and the prefixed id as its data.
            if(operatingClipboard.kochavaReady && Tracker.isConfigured()) {
                // send this back to Kochava.
                Tracker.sendEvent(eventId, "beginEvent_" + eventId);
            }
            if (operatingClipboard.gameAnalyticsReady) {
                GameAnalytics.addDesignEventWithEventId("beginEvent_" + eventId);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.log(operatingClipboard.logTag, e.getMessage());
        }
        try {
            if (operatingClipboard.reyunReady) {
                Tracking.setEvent("beginEvent_" + eventId);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.log(operatingClipboard.logTag, e.getMessage());
        }
    }
}
