/*
 * Bridges Kuaishou full-screen video callbacks to the owning KuaiShouAdapter. Each callback logs
 * with the owner's prefix, calls the matching notify method on the owner and posts a named
 * tracking event through operatingClipboard.sendEvent. The listener keeps no state of its own
 * beyond the owner reference. A skip is only logged and tracked, and play start is what marks the
 * ad as shown.
 */
package ad.interstitial;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

/**
 * 快手全屏视频广告监听器
 */
class KsFullscreenListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * Adapter that every callback reports to, fixed at construction; its requestTime is read only
     * on play errors.
     */
    final KuaiShouAdapter owner;

    KsFullscreenListener(KuaiShouAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        Logger.d(KuaiShouAdapter.TAG, owner.getLogPrefix() + " fullscreen onAdClicked");
        owner.notifyFullscreenClicked();
        operatingClipboard.sendEvent("A_KSAd_FullscreenAd_onAdClicked",null);
    }

    @Override
    public void onPageDismiss() {
        Logger.d(KuaiShouAdapter.TAG, owner.getLogPrefix() + " fullscreen onPageDismiss");
        // Dismiss is reported before close here, the reverse of the order
        // MintegralFullscreenListener.onAdClose uses.
        owner.notifyAdDismiss();
        owner.notifyAdClose();
        operatingClipboard.sendEvent("A_KSAd_FullscreenAd_onPageDismiss",null);
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // Only the first code reaches the tracked event, as "<code>_requestTime_<requestTime>"; extra
        // is only logged.
        Logger.d(KuaiShouAdapter.TAG, owner.getLogPrefix() + " fullscreen onVideoPlayError:" + code + ",extra is " + extra);
        // A playback error reaches the owner as a show failure, not as a load failure.
        owner.notifyFullscreenShowFailed();
        operatingClipboard.sendEvent("A_KSAd_FullscreenAd_onVideoPlayError", code + "_requestTime_" + owner.requestTime);
    }

    @Override
    public void onVideoPlayEnd() {
        Logger.d(KuaiShouAdapter.TAG, owner.getLogPrefix() + " fullscreen onVideoPlayEnd");
        owner.notifyFullscreenVideoEnd();
        operatingClipboard.sendEvent("A_KSAd_FullscreenAd_onVideoPlayEnd",null);
    }

    @Override
    public void onVideoPlayStart() {
        Logger.d(KuaiShouAdapter.TAG, owner.getLogPrefix() + " fullscreen onVideoPlayStart");
        owner.notifyFullscreenShown();
        operatingClipboard.sendEvent("A_KSAd_FullscreenAd_onVideoPlayStart",null);
    }

    @Override
    public void onSkippedVideo() {
        // A skip calls no owner method, so the adapter learns of it only through later callbacks
        // such as onPageDismiss.
        Logger.d(KuaiShouAdapter.TAG, owner.getLogPrefix() + " fullscreen onSkippedVideo");
        operatingClipboard.sendEvent("A_KSAd_FullscreenAd_onSkippedVideo",null);
    }
}
