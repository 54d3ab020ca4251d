/*
 * Reports an event end as "endEvent_" plus the event id to each analytics SDK that has been
 * started. operatingClipboard.endEvent runs it on the UI thread. Readiness flags, set by the init
 * methods in operatingClipboard and tagAs, decide which SDKs receive the event. Reyun sits in its
 * own try block, so an exception from an earlier SDK is logged and Reyun is still called.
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

final class EndEventRunnable implements Runnable {

    final String eventId;
    final Activity activity;

    EndEventRunnable(String eventId, Activity activity) {
        this.eventId = eventId;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Logger.debug("UMMobclickController", "endEvent eventId :" + this.eventId);
            MobclickAgent.onEvent(this.activity, "endEvent_" + this.eventId);
            if (tagAs.talkingDataReady) {
                TCAgent.onEvent(this.activity, "endEvent_" + this.eventId);
            }
            // Kochava needs both the flag from initKochava and the SDK's own configured state. The
            // raw id is passed as the event name and the prefixed string as the second argument.
            if (operatingClipboard.kochavaReady && Tracker.isConfigured()) {
                Tracker.sendEvent(eventId, "endEvent_" + this.eventId);
            }

            if (operatingClipboard.gameAnalyticsReady) {
                GameAnalytics.addDesignEventWithEventId("endEvent_" + this.eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(operatingClipboard.logTag, e.getMessage());
        }


        try {
            if (operatingClipboard.reyunReady) {
                Tracking.setEvent("endEvent_" + this.eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(operatingClipboard.logTag, e.getMessage());
        }

    }
}
