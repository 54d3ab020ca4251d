/*
 * Receives Pangolin rewarded-video load results for a PangolinAdManager. onRewardVideoAdLoad
 * stores the loaded ad in the manager's videoAd, but success is reported only in
 * onRewardVideoCached. An error reports the failure, clears videoAd and asks the manager to
 * schedule a retry.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class PangolinRewardLoadListener implements TTAdNative.RewardVideoAdListener {

    private final PangolinAdManager manager;

    PangolinRewardLoadListener(PangolinAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String message) {
        manager.onVideoLoadFailed(manager.logPrefix(), code);
        // Cleared after the manager is told of the failure, so no ad object from the failed load
        // remains.
        manager.videoAd = null;
        Logger.log(PangolinAdManager.TAG, manager.logPrefix() + " Video----onError  code==" + code + "message:" + message);
        operatingClipboard.sendEvent("A_Pangolin_VideoAd_onAdUnavailable", code + "_requestTime_" + manager.requestTime);
        // Passes the manager's current retryTimes; this listener never changes that count.
        manager.scheduleRetry(manager.retryTimes);
    }

    @Override
    public void onRewardVideoCached() {
        // Success is reported here, not in onRewardVideoAdLoad.
        manager.onVideoLoadSuccess(manager.logPrefix());
        Logger.log(PangolinAdManager.TAG, manager.logPrefix() + " Video--onRewardVideoCached");
        operatingClipboard.sendEvent("A_Pangolin_VideoAd_onAdLoaded", "_requestTime_" + manager.requestTime);

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Only stores the ad; the manager is not notified of success until the video is cached.
        manager.videoAd = ad;
        Logger.log(PangolinAdManager.TAG, manager.logPrefix() + " addVideo--onRewardVideoAdLoad  ");
    }
}
