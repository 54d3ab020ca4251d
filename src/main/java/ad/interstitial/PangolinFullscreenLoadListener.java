/*
 * Receives fullscreen video load results for PangolinAdManager. A load only stores the ad in the
 * manager's fullscreenAd, and success is reported once the video is cached. An error reports
 * failure and then drops the stored ad. Both the success and failure events carry the manager's
 * requestTime.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class PangolinFullscreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

    final PangolinAdManager adapter;

    PangolinFullscreenLoadListener(PangolinAdManager adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.notifyFullscreenLoadFailed(adapter.getAdTag(), code);
        Logger.debug(PangolinAdManager.TAG, adapter.getAdTag() + " FullScreenVideoAdListener  onError  code==" + code + "message:" + message);
        // Cleared after the failure is reported, so an ad stored by an earlier load is not kept.
        adapter.fullscreenAd = null;
        operatingClipboard.sendEvent("A_Pangolin_FullScreenAd_onAdUnavailable", code + "_requestTime_" + adapter.requestTime);
    }

    @Override
    public void onFullScreenVideoCached() {
        // Reception is reported on cache rather than on load, so notifyFullscreenLoaded means the video is
        // playable.
        adapter.notifyFullscreenLoaded(adapter.getAdTag());
        Logger.debug(PangolinAdManager.TAG, adapter.getAdTag() + " FullScreenVideoAdListener  onFullScreenVideoCached");
        operatingClipboard.sendEvent("A_Pangolin_FullScreenAd_OnAdReceived", "_requestTime_" + adapter.requestTime);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Logger.debug(PangolinAdManager.TAG, adapter.getAdTag() + " FullScreenVideoAdListener  onFullScreenVideoAdLoad");
        // Stored without any notification; the manager learns of success only through
        // onFullScreenVideoCached.
        adapter.fullscreenAd = ad;
    }
}
