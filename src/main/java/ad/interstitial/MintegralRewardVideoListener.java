/*
 * Forwards Mintegral rewarded-video callbacks to a MintegralAdapter, logging each one and sending
 * an analytics event. onLoadSuccess only records that the download is ready. The adapter hears of
 * a usable ad in onVideoLoadSuccess, and its requestTime is appended to the load and load-failure
 * events. A show failure also sends a custom event through coOveOpti before the adapter is told. A
 * close is reported the same way whether or not the view was complete.
 */
package ad.interstitial;

import com.mintegral.msdk.out.RewardVideoListener;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import sdk.analytics.tasks.operatingClipboard;

class MintegralRewardVideoListener implements RewardVideoListener {
    /**
     * Adapter that receives the routed calls; it also provides logTag, logPrefix and requestTime.
     */
    private final MintegralAdapter adapter;

    MintegralRewardVideoListener(MintegralAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadSuccess(String placementId, String unitId) {
        Logger.log(adapter.logTag, adapter.logPrefix() + " video onLoadSuccess:" + Thread.currentThread());
        // The event detail is empty and the adapter is not notified at this stage.
        operatingClipboard.sendEvent("A_MintegralAd_VideoAd_readyDowanLoad", "");
    }

    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
        // The adapter is told before logging and analytics.
        adapter.onVideoLoadSuccess(adapter.logPrefix());
        Logger.log(adapter.logTag, adapter.logPrefix() + " video recivie ad");
        operatingClipboard.sendEvent("A_MintegralAd_VideoAd_onAdLoad", "_requestTime_" + adapter.requestTime);
    }

    @Override
    public void onVideoLoadFail(String message) {
        // This callback supplies no numeric code, so 0 is passed to the adapter and the message
        // goes into the event detail instead.
        adapter.onVideoLoadFailed(adapter.logPrefix(), 0);
        Logger.log(adapter.logTag, adapter.logPrefix() + " video onVideoLoadFail errorMsg:" + message);
        // Detail is the message, then "_requestTime_", then the time: "timeout" at 300 gives
        // "timeout_requestTime_300".
        operatingClipboard.sendEvent("A_MintegralAd_VideoAd_onAdFailedToLoad", message + "_requestTime_" + adapter.requestTime);
    }

    @Override
    public void onShowFail(String message) {
        Logger.log(adapter.logTag, adapter.logPrefix() + " video onShowFail=" + message);
        operatingClipboard.sendEvent("A_MintegralAd_VideoAd_onAdShowFail", message);
        coOveOpti.sendCustomEvent("OnShowVideoFailByLowMemorry");
        // The adapter is told last, after the analytics and custom events.
        adapter.onVideoShowFailed(true);
    }

    @Override
    public void onAdShow() {
        // onVideoOpened runs before the log and event.
        adapter.onVideoOpened();
        Logger.log(adapter.logTag, adapter.logPrefix() + " video onAdShow");
        operatingClipboard.sendEvent("A_MintegralAd_VideoAd_onAdOpened", null);
    }

    @Override
    public void onAdClose(boolean completeView, String rewardName, float rewardAmount) {
        // completeView, rewardName and rewardAmount are only logged; no branch depends on them.
        Logger.log(adapter.logTag, adapter.logPrefix() + " video onAdClose rewardinfo :RewardName:" + rewardName + "RewardAmout:" + rewardAmount + " isCompleteView：" + completeView);
        adapter.onVideoAdClosed();
        operatingClipboard.sendEvent("A_MintegralAd_VideoAd_onVideoClosed", null);
    }

    @Override
    public void onVideoAdClicked(String placementId, String unitId) {
        Logger.log(adapter.logTag, adapter.logPrefix() + " video onVideoAdClicked");
        // The adapter is told before the click event is sent.
        adapter.onVideoClicked();
        operatingClipboard.sendEvent("A_MintegralAd_VideoAd_onAdLeftApplication", null);
    }

    @Override
    public void onVideoComplete(String placementId, String unitId) {
        Logger.log(adapter.logTag, adapter.logPrefix() + " video onVideoComplete " + unitId);
        operatingClipboard.sendEvent("A_MintegralAd_VideoAd_onVideoCompleted", null);
        // Completion reaches the adapter here, separately from onAdClose.
        adapter.onVideoCompleted();
    }

    @Override
    public void onEndcardShow(String placementId, String unitId) {
        Logger.log(adapter.logTag, adapter.logPrefix() + " video onEndcardShow " + unitId);
        // Only logged and reported; the adapter is not involved.
        operatingClipboard.sendEvent("A_MintegralAd_VideoAd_onEndcardShow", null);
    }
}
