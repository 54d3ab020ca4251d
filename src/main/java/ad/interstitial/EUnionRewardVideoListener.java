/*
 * Turns EUnion rewarded-video callbacks into calls on an EUnionAdapter, plus trace logs and
 * analytics events. The adapter learns of a load only in onVideoCached, not in onADLoad. Exposure,
 * click, completion and close go to the adapter's matching handlers, while onADLoad and onReward
 * only log. onError calls onVideoLoadFailed and then onVideoShowFailed(false), so one error
 * reaches both handlers.
 */
package ad.interstitial;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class EUnionRewardVideoListener implements RewardVideoADListener {

    /**
     * Adapter that receives the routed calls; it also supplies the request time used in event
     * details.
     */
    private final EUnionAdapter adapter;

    EUnionRewardVideoListener(EUnionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADLoad() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " RewardVideoADListener--onADLoad");
    }

    @Override
    public void onVideoCached() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " RewardVideoADListener--onVideoCached");
        // The adapter is told before the event is sent, and only after the video is cached.
        adapter.onVideoLoadSuccess(adapter.logPrefix());
        operatingClipboard.sendEvent("A_EUnionAd_VideoAd_onAdLoaded", "_requestTime_" + adapter.requestTime);
    }

    @Override
    public void onADShow() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " RewardVideoADListener--onAdShow");
        // Only analytics happens here. The adapter's onVideoOpened is driven by onADExpose
        // instead.
        operatingClipboard.sendEvent("A_EUnionAd_VideoAd_onAdOpened", null);
    }

    @Override
    public void onADExpose() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " RewardVideoADListener--onADExpose");
        // Exposure, not onADShow, marks the video as opened on the adapter.
        adapter.onVideoOpened();
    }

    @Override
    public void onReward() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " RewardVideoADListener--onReward");
    }

    @Override
    public void onADClick() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " RewardVideoADListener--onAdVideoBarClick  postion==");
        operatingClipboard.sendEvent("A_EUnionAd_VideoAd_onVideoClicked", null);
        // The click event is sent before the adapter is told.
        adapter.onVideoClicked();
    }

    @Override
    public void onVideoComplete() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " RewardAdInteractionListener--onVideoComplete" + " postion==");
        operatingClipboard.sendEvent("A_EUnionAd_VideoAd_onVideoCompleted", null);
        adapter.onVideoCompleted();
    }

    @Override
    public void onADClose() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " RewardAdInteractionListener--onAdClose");
        // Close is forwarded without checking whether onVideoComplete or onReward came first.
        adapter.onVideoClosed();
    }

    @Override
    public void onError(AdError e) {
        adapter.onVideoLoadFailed(adapter.logPrefix(), e.getErrorCode());
        // Passes false, while the Mintegral and Sigmob show-failure paths in this package pass
        // true.
        adapter.onVideoShowFailed(false);
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " Video----onError  code==" + e.getErrorCode() + "  adError==" + e.getErrorMsg());
        // Detail is the error code, then "_requestTime_", then the request time, for example
        // "12_requestTime_300".
        operatingClipboard.sendEvent("A_EUnionAd_VideoAd_onAdUnavailable", e.getErrorCode() + "_requestTime_" + adapter.requestTime);
    }

}
