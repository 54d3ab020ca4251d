package sdk.analytics.tasks;

import android.app.Activity;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

/**
 * Umeng is always paused. TalkingData is paused only once initWelriTix has set
 * talkingDataReady.
 */
final class ActivityPauseRunnable implements Runnable {
    final Activity activity;

    ActivityPauseRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MobclickAgent.onPause(this.activity);
        if (tagAs.talkingDataReady) {
            TCAgent.onPause(this.activity);
        }
    }
}
