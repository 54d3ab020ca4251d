package sdk.analytics.tasks;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

/**
 * Reports an event by its name alone to each enabled backend.
 */
final class EventNameTask implements Runnable {
    final String eventId;
    final Activity activity;

    EventNameTask(String eventId, Activity activity) {
        this.eventId = eventId;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            MobclickAgent.onEvent(activity, eventId);
            if (tagAs.welriTixReady) {
                TCAgent.onEvent(activity, eventId);
            }
            if (operatingClipboard.kochavaReady && Tracker.isConfigured()) {
                Tracker.sendEvent(eventId, "");
            }
            if (operatingClipboard.gameAnalyticsReady) {
                GameAnalytics.addDesignEventWithEventId(eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(operatingClipboard.logTag, e.getMessage());
        }
        try {
            if (operatingClipboard.reyunReady) {
                Tracking.setEvent(eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(operatingClipboard.logTag, e.getMessage());
        }
    }
}
