/*
 * Relays unified interstitial callbacks into EUnionAdapter's fullscreen state and notifications,
 * logging each one and recording events through operatingClipboard. Receiving an ad reports load
 * success and attaches the media listener, while the ready flag is raised only once the video is
 * cached. Exposure, not opening, reports the ad as shown.
 */
package ad.interstitial;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class GdtFullscreenListener implements UnifiedInterstitialADListener {
    final EUnionAdapter adapter;

    GdtFullscreenListener(EUnionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADReceive() {
        adapter.notifyFullscreenLoaded(adapter.getAdTag());
        Logger.info(EUnionAdapter.logTag, adapter.getAdTag() + " UnifiedInterstitialADListener  onFullScreenVideoCached");
        operatingClipboard.sendEvent("A_EUnionAd_FullScreenAd_OnAdReceived", "_requestTime_" + adapter.requestTime);
        // The media listener is attached on every receive, after load success has already been
        // reported.
        adapter.interstitialAd.setMediaListener(adapter.mediaListener);
    }

    @Override
    public void onVideoCached() {
        // In this listener the ready flag is set only here, so it can lag behind the load success
        // reported in onADReceive.
        adapter.fullscreenReady = true;
        Logger.info(EUnionAdapter.logTag, adapter.getAdTag() + "UnifiedInterstitialADListener onVideoCached ");
    }

    @Override
    public void onNoAD(AdError error) {
        adapter.notifyFullscreenLoadFailed(adapter.getAdTag(), error.getErrorCode());
        Logger.info(EUnionAdapter.logTag, adapter.getAdTag() + " UnifiedInterstitialADListener  onError  code==" + error.getErrorCode() + "  " + error.getErrorMsg());
        // The event detail joins the error code and requestTime, e.g. code 5004 with requestTime
        // 1200 gives 5004_requestTime_1200.
        operatingClipboard.sendEvent("A_EUnionAd_FullScreenAd_onAdUnavailable", error.getErrorCode() + "_requestTime_" + adapter.requestTime);
    }

    @Override
    public void onADOpened() {
        // Opening only logs and records an event; the adapter is told the ad was shown in
        // onADExposure.
        Logger.info(EUnionAdapter.logTag, adapter.getAdTag() + " UnifiedInterstitialADListener  onAdShow");
        operatingClipboard.sendEvent("A_EUnionAd_FullScreenAd_adDisplayed", null);
    }

    @Override
    public void onADExposure() {
        Logger.info(EUnionAdapter.logTag, adapter.getAdTag() + " UnifiedInterstitialADListener  onADExposure");
        adapter.notifyFullscreenShown();
    }

    @Override
    public void onADClicked() {
        Logger.info(EUnionAdapter.logTag, adapter.getAdTag() + " UnifiedInterstitialADListener  onAdVideoBarClick ");
        operatingClipboard.sendEvent("A_EUnionAd_FullScreenAd_onAdClicked", null);
        adapter.notifyFullscreenClicked();
    }

    @Override
    public void onADLeftApplication() {
        Logger.info(EUnionAdapter.logTag, adapter.getAdTag() + " UnifiedInterstitialADListener  onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        // The close notification runs before resetFullscreen, so onFullscreenClosed still sees the
        // fullscreen state from before the reset.
        adapter.onFullscreenClosed();
        adapter.resetFullscreen();
    }
}
