package sdk.analytics.tasks;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.controlCo.util.log.Logger;
import sdk.config.remote.RemoteConfig;

/**
 * Reports a plain event, with an optional label, to each enabled backend.
 */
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
        // The privacy-setting step runs first, on every call, before anything is sent.
        Constant.showPrivacySetting(activity);
        Logger.log("UMMobclickController_event", "eventId :"+eventId +",label :"+label);
        // A null or empty label selects the unlabelled Umeng and WelriTix calls.
        if (TextUtils.isEmpty(label)){
            try {
                MobclickAgent.onEvent(activity, eventId);
                if (RemoteConfig.welriTixEnabled) {
                    TCAgent.onEvent(activity, eventId);
                }
                if(Constant.kochavaReady && Tracker.isConfigured()) {
                    // send this back to Kochava.
                    Tracker.sendEvent(eventId, label);
                }
                if (Constant.gameAnalyticsReady) {
                    // GameAnalytics gets "id:label" when a label exists, for example "shop:open";
                    // otherwise it gets just the id.
                    GameAnalytics.addDesignEventWithEventId(TextUtils.isEmpty(label)?eventId:eventId+":"+label);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(Constant.logTag, e.getMessage());
            }
            try {
                // Reyun receives only the event id, never the label. It runs in its own try so
                // earlier failures do not skip it.
                if (Constant.reyunReady) {
                    Tracking.setEvent(eventId);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(Constant.logTag, e.getMessage());
            }

        }else{
            try {
                MobclickAgent.onEvent(activity, eventId, label);
                if (RemoteConfig.welriTixEnabled) {
                    TCAgent.onEvent(activity, eventId, label);
                }
                if(Constant.kochavaReady && Tracker.isConfigured()) {
                    // send this back to Kochava.
                    Tracker.sendEvent(eventId, label);
                }
                if (Constant.gameAnalyticsReady) {
                    GameAnalytics.addDesignEventWithEventId(TextUtils.isEmpty(label)?eventId:eventId+":"+label);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(Constant.logTag, e.getMessage());
            }
            try {
                if (Constant.reyunReady) {
                    // As above, Reyun gets the id alone, whatever the label is.
                    Tracking.setEvent(eventId);
                }
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(Constant.logTag, e.getMessage());
            }

        }
    }
}
