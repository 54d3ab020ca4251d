/*
 * Relays Mintegral interstitial-video callbacks to the owning MintegralAdapter. Each callback logs
 * under the owner's logTag and prefix, posts a tracking event and, for most events, calls a
 * matching notify method. Loading has two stages: onLoadSuccess only logs and tracks, and the
 * owner is marked loaded only in onVideoLoadSuccess. Several callbacks never reach the owner:
 * onAdCloseWithIVReward only logs, and onEndcardShow only logs and tracks. On show failure, show
 * and close, the event is sent before the owner is notified.
 */
package ad.interstitial;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

/**
 * Mintegral 插屏广告加载监听器
 */
class MintegralFullscreenListener implements InterstitialVideoListener {

    /**
     * Adapter that receives the notify calls; its logTag, getLogPrefix and requestTime are read by
     * the callbacks.
     */
    final MintegralAdapter owner;

    MintegralFullscreenListener(MintegralAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadSuccess(String placementId, String unitId) {
        // First stage only: the owner is not told anything here, and the log records which thread
        // delivered the callback.
        Logger.i(owner.logTag, owner.getLogPrefix() + " fullscreen onLoadSuccess:" + Thread.currentThread());
        operatingClipboard.sendEvent("A_MintegralAd_FullscreenAd_readyDowanLoad", "");
    }

    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
        // Only this callback marks the ad loaded; the event value is "_requestTime_" plus
        // requestTime, so a requestTime of 12 gives "_requestTime_12".
        owner.notifyFullscreenLoaded(owner.getLogPrefix());
        Logger.i(owner.logTag,owner.getLogPrefix() + "  recivie fullscreen ad  ");
        operatingClipboard.sendEvent("A_MintegralAd_FullScreenAd_OnAdReceived","_requestTime_" + owner.requestTime);
    }

    @Override
    public void onVideoLoadFail(String message) {
        // The SDK supplies only a message, so the owner always gets a fixed code of 0. The message
        // appears in the event value, for example "timeout_requestTime_12", and in the log.
        owner.notifyFullscreenLoadFailed(owner.getLogPrefix(),0);
        operatingClipboard.sendEvent("A_MintegralAd_FullScreenAd_onError",message + "_requestTime_" + owner.requestTime);
        Logger.i(owner.logTag,owner.getLogPrefix() + " fullscreen onVideoLoadFail errorMsg:" + message);
    }

    @Override
    public void onShowFail(String message) {
        Logger.i(owner.logTag,owner.getLogPrefix() + " fullscreen onShowFail=" + message);
        operatingClipboard.sendEvent("A_MintegralAd_FullscreenAd_onAdShowFail",message);
        owner.notifyFullscreenShowFailed();
    }

    @Override
    public void onAdShow() {
        Logger.i(owner.logTag,owner.getLogPrefix() + " fullscreen onAdShow");
        operatingClipboard.sendEvent("A_MintegralAde_FullScreenAd_adDisplayed",null);
        owner.notifyFullscreenShown();
    }

    @Override
    public void onAdClose(boolean completeView) {
        // The completion flag is only logged; close is reported before dismiss.
        Logger.i(owner.logTag,owner.getLogPrefix() + " fullscreen onAdClose rewardinfo :isCompleteView：" + completeView);
        operatingClipboard.sendEvent("A_MintegralAd_FullScreenAd_onClosed",null);
        owner.notifyAdClose();
        owner.notifyAdDismiss();
    }

    @Override
    public void onVideoAdClicked(String placementId, String unitId) {
        Logger.i(owner.logTag,owner.getLogPrefix() + " fullscreen onVideoAdClicked");
        operatingClipboard.sendEvent("A_MintegralAd_FullScreenAd_onAdClicked",null);
        owner.notifyFullscreenClicked();
    }

    @Override
    public void onVideoComplete(String placementId, String unitId) {
        Logger.i(owner.logTag,owner.getLogPrefix() + " fullscreen onVideoComplete " + unitId);
        operatingClipboard.sendEvent("A_MintegralAd_FullScreenAd_onVideoComplete",null);
        owner.notifyFullscreenVideoEnd();
    }

    @Override
    public void onAdCloseWithIVReward(boolean completeView, int rewardAlertStatus) {
        // Logged only, with no event and no owner call, so completeView and rewardAlertStatus have
        // no effect beyond the log.
        Logger.d(owner.logTag,"is Complete:" + completeView + ",rewardAlertStatus:" + rewardAlertStatus);
    }

    @Override
    public void onEndcardShow(String placementId, String unitId) {
        // End-card display is tracked but not forwarded to the owner.
        Logger.i(owner.logTag,owner.getLogPrefix() + " fullscreen onEndcardShow " + unitId);
        operatingClipboard.sendEvent("A_MintegralAd_FullScreenAd_onEndcardShow",null);
    }
}
