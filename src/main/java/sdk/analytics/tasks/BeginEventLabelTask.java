/*
 * Reports the start of a labelled event, prefixing the id with "beginEvent_". Umeng always
 * receives it with the label, and TalkingData does too when tagAs.talkingDataReady is set. Reyun
 * and GameAnalytics get only the prefixed id, each in its own try so that one failing does not
 * skip the other.
 */
package sdk.analytics.tasks;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

final class BeginEventLabelTask implements Runnable {
    final Activity activity;
    final String eventId;
    final String label;
    BeginEventLabelTask(Activity activity,String eventId,String label){
        this.activity = activity;
        this.eventId = eventId;
        this.label = label;
    }
    @Override
    public void run() {
        // The Umeng and TalkingData calls sit outside any try, so an exception from them ends run
        // before Reyun and GameAnalytics are reached.
        MobclickAgent.onEvent(activity, "beginEvent_"+eventId, label);
        if (tagAs.talkingDataReady){
            TCAgent.onEvent(activity, "beginEvent_"+eventId,label);
        }
        try {
            if (operatingClipboard.reyunReady) {
                Tracking.setEvent("beginEvent_"+eventId);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.log(operatingClipboard.logTag, e.getMessage());
        }
        try {
            if (operatingClipboard.gameAnalyticsReady) {
                GameAnalytics.addDesignEventWithEventId("beginEvent_"+eventId);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.log(operatingClipboard.logTag, e.getMessage());
        }
    }
}
