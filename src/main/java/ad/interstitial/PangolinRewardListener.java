/*
 * Turns Pangolin rewarded video callbacks into calls on a PangolinAdManager: show, bar click,
 * close and completion map to onVideoOpened, onVideoClicked, onVideoClosed and onVideoCompleted,
 * and a playback error maps to onVideoShowFailed. Most callbacks also pass an event name to
 * operatingClipboard.sendEvent; close sends none. Reward verification and skip are only logged.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import sdk.analytics.tasks.operatingClipboard;

class PangolinRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {

    final PangolinAdManager adManager;

    PangolinRewardListener(PangolinAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdShow() {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " RewardAdInteractionListener--onAdShow ");

        operatingClipboard.sendEvent("A_Pangolin_VideoAd_onAdOpened", null);
        adManager.onVideoOpened();
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " RewardAdInteractionListener--onAdVideoBarClick");

        operatingClipboard.sendEvent("A_Pangolin_VideoAd_onVideoClicked", null);
        adManager.onVideoClicked();
    }

    @Override
    public void onAdClose() {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " RewardAdInteractionListener--onAdClose");

        adManager.onVideoClosed();
    }

    @Override
    public void onVideoComplete() {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " RewardAdInteractionListener--onVideoComplete");

        operatingClipboard.sendEvent("A_Pangolin_VideoAd_onVideoCompleted", null);
        adManager.onVideoCompleted();
    }

    @Override
    public void onVideoError() {
        // The ad reference on the manager is cleared before onVideoShowFailed runs, so that
        // handler already sees videoAd as null.
        adManager.videoAd = null;

        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " RewardAdInteractionListener--onVideoError");
        // The error path also sends a fixed custom event through coOveOpti, the same one the TopOn
        // show-failure path sends.
        coOveOpti.sendCustomEvent("OnShowVideoFailByLowMemorry");

        adManager.onVideoShowFailed();
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s) {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " RewardAdInteractionListener--onRewardVerify");

    }

    @Override
    public void onSkippedVideo() {
        // A skip is logged only; the manager is not told about it from this callback.
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " RewardAdInteractionListener--onSkippedVideo");

    }
}
