/*
 * Starts page tracking for pageName in Umeng, and in TalkingData when tagAs.talkingDataReady is
 * set. When Reyun is ready, it records the page name as an ordinary event, which is the same event
 * PageEndTask sends.
 */
package sdk.analytics.tasks;

import android.app.Activity;

import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

final class PageStartTask  implements Runnable {
    final String pageName;
    final Activity activity;

    PageStartTask(String pageName,Activity activity){
        this.pageName = pageName;
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("测试", "beginLogPageView"+pageName);
        // Only the Reyun call is wrapped in a try, so an exception from Umeng or TalkingData ends
        // run before Reyun is reached.
        MobclickAgent.onPageStart(pageName);
        if (tagAs.talkingDataReady) {
            TCAgent.onPageStart(activity, pageName);
        }
        try {
            if (operatingClipboard.reyunReady) {
                Tracking.setEvent(pageName);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.log(operatingClipboard.logTag, e.getMessage());
        }
    }
}
