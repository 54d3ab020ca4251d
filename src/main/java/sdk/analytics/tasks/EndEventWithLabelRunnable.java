/*
 * Reports a labelled event end, queued onto the UI thread by operatingClipboard.endEventWithLabel.
 * Umeng always gets "endEvent_" plus the id together with the label. TalkingData gets the same
 * only after initWelriTix has set its flag. Reyun and GameAnalytics get only the prefixed name,
 * without the label.
 */
package sdk.analytics.tasks;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

final class EndEventWithLabelRunnable implements Runnable {
    final Activity activity;
    final String eventId;
    final String label;

    EndEventWithLabelRunnable(Activity activity, String eventId, String label) {
        this.activity = activity;
        this.eventId = eventId;
        this.label = label;
    }

    @Override
    public void run() {
        // These two calls are outside any try block. An exception here leaves run, and the Reyun
        // and GameAnalytics sends below are skipped.
        MobclickAgent.onEvent(this.activity, "endEvent_" + this.eventId, this.label);
        if (tagAs.talkingDataReady) {
            TCAgent.onEvent(this.activity, "endEvent_" + this.eventId, this.label);
        }

        // Reyun and GameAnalytics each have their own try block, so an exception in one is logged
        // and the other still runs.
        try {
            if (operatingClipboard.reyunReady) {
                Tracking.setEvent("endEvent_" + this.eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(operatingClipboard.logTag, e.getMessage());
        }

        try {
            if (operatingClipboard.gameAnalyticsReady) {
                GameAnalytics.addDesignEventWithEventId("endEvent_" + this.eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(operatingClipboard.logTag, e.getMessage());
        }
    }
}
