package sdk.analytics.tasks;

import android.app.Activity;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import sdk.config.remote.RemoteConfig;

final class ResumeTask implements Runnable {

    final Activity activity;
    ResumeTask(Activity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        MobclickAgent.onResume(activity);
        if (RemoteConfig.welriTixEnabled) {
            TCAgent.onResume(activity);
        }
        // Constant.enabled is set on the first resume; nothing here ever resets it.
        if (!Constant.enabled) {
            Constant.enabled = true;
        }
    }
}
