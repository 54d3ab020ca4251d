/*
 * Ends page tracking for pageName in Umeng, and in TalkingData when tagAs.talkingDataReady is set.
 * When Reyun is ready, it also records the page name as an ordinary event.
 */
package sdk.analytics.tasks;

import android.app.Activity;

import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

final class PageEndTask implements Runnable {

    final String pageName;
    final Activity activity;

    PageEndTask(String pageName,Activity activity){
        this.pageName = pageName;
        this.activity = activity;
    }
    @Override
    public void run() {
        Logger.log("测试", "endLogPageView"+pageName);
        // Only the Reyun call is wrapped in a try, so an exception from Umeng or TalkingData ends
        // run before Reyun is reached.
        MobclickAgent.onPageEnd(pageName);
        if (tagAs.talkingDataReady) {
            TCAgent.onPageEnd(activity, pageName);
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
