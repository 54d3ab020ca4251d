/*
 * Forwards an activity resume to Umeng, and to TalkingData when tagAs.talkingDataReady is set,
 * then turns on operatingClipboard.enabled. The flag is set only after both calls return, so an
 * exception from either leaves it unchanged.
 */
package sdk.analytics.tasks;

import android.app.Activity;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

final class ResumeTask implements Runnable {

    final Activity activity;
    ResumeTask(Activity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        MobclickAgent.onResume(activity);
        if (tagAs.talkingDataReady) {
            TCAgent.onResume(activity);
        }
        // operatingClipboard.enabled is set on the first resume; nothing here ever resets it.
        if (!operatingClipboard.enabled) {
            operatingClipboard.enabled = true;
        }
    }
}
