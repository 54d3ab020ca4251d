/*
 * Sends a plain event with an optional label to Umeng and to each other analytics library whose
 * ready flag is set. Before any of that it calls operatingClipboard.showPrivacySetting. A null or
 * empty label selects the unlabelled Umeng and TalkingData calls; otherwise both receive the
 * label.
 */
package sdk.analytics.tasks;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

final class EventTask implements Runnable {
    final Activity activity;
    final String eventId;
    final String label;

    EventTask(Activity activity,String eventId,String label){
       this.activity = activity;
       this.eventId = eventId;
       this.label = label;
    }
    @Override
    public void run() {
        // showPrivacySetting runs before any report and outside any try, so an exception from it
        // stops the whole run.
        operatingClipboard.showPrivacySetting(activity);
        Logger.log("UMMobclickController_event", "eventId :"+eventId +",label :"+label);
        if (TextUtils.isEmpty(label)){
            try {
                MobclickAgent.onEvent(activity, eventId);
                if (tagAs.talkingDataReady) {
                    TCAgent.onEvent(activity, eventId);
                }
                // Kochava receives label as it is, so in this branch it gets the null or empty
                // label.
                if(operatingClipboard.kochavaReady && Tracker.isConfigured()) {
                    // send this back to Kochava.
                    Tracker.sendEvent(eventId, label);
                }
                if (operatingClipboard.gameAnalyticsReady) {
                    // Inside this branch label is empty, so the ternary always picks eventId
                    // alone.
                    GameAnalytics.addDesignEventWithEventId(TextUtils.isEmpty(label)?eventId:eventId+":"+label);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(operatingClipboard.logTag, e.getMessage());
            }
            try {
                if (operatingClipboard.reyunReady) {
                    Tracking.setEvent(eventId);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(operatingClipboard.logTag, e.getMessage());
            }

        }else{
            try {
                MobclickAgent.onEvent(activity, eventId, label);
                if (tagAs.talkingDataReady) {
                    TCAgent.onEvent(activity, eventId, label);
                }
                if(operatingClipboard.kochavaReady && Tracker.isConfigured()) {
                    // send this back to Kochava.
                    Tracker.sendEvent(eventId, label);
                }
                if (operatingClipboard.gameAnalyticsReady) {
                    // Here label is non-empty. For id "level" and label "3", the design event is
                    // "level:3".
                    GameAnalytics.addDesignEventWithEventId(TextUtils.isEmpty(label)?eventId:eventId+":"+label);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(operatingClipboard.logTag, e.getMessage());
            }
            try {
                // Reyun receives only the id in both branches; the label is never passed to it.
                if (operatingClipboard.reyunReady) {
                    Tracking.setEvent(eventId);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(operatingClipboard.logTag, e.getMessage());
            }

        }
    }
}
