/*
 * Forwards OneWay interstitial callbacks to the owning OneWayAdProvider's full-screen hooks,
 * logging each one and reporting an EventReporter event. Load success and SDK errors include the
 * provider's placementId and requestTime. A close calls onFullscreenClosed and then
 * afterFullscreenClosed, in that order.
 */
package app.ad.mediation;

import framework.analytics.event.EventReporter;
import framework.common.util.log.LogUtil;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

class OneWayInterstitialListener implements OWInterstitialAdListener {
    final OneWayAdProvider provider;

    OneWayInterstitialListener(OneWayAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdReady() {
        LogUtil.debug(this.provider.logTag, this.provider.placementId + " onAdReady");
        this.provider.onFullscreenLoaded(this.provider.placementId);
        // The request time is appended to the event detail. For example, a requestTime of 1500
        // gives "_requestTime_1500".
        EventReporter.report("A_OneWayAd_FullScreenAd_OnAdReceived", "_requestTime_" + this.provider.requestTime);
    }

    @Override
    public void onAdShow(String tag) {
        LogUtil.debug(this.provider.logTag, this.provider.placementId + " onAdShow");
        EventReporter.report("A_OneWayAd_FullScreenAd_onInterstitialAdShow", null);
        this.provider.onFullscreenShown();
    }

    @Override
    public void onAdClick(String tag) {
        LogUtil.debug(this.provider.logTag, this.provider.placementId + " onAdClick");
        EventReporter.report("A_OneWayAd_FullScreenAd_onAdClicked", null);
        this.provider.onFullscreenClicked();
    }

    @Override
    public void onAdClose(String tag, OnewayAdCloseType closeType) {
        LogUtil.debug(this.provider.logTag, this.provider.placementId + " OnAdClose: " + tag + ", type: " + closeType);
        EventReporter.report("A_OneWayAd_FullScreenAd_onClosed", null);
        this.provider.onFullscreenClosed();
        // Runs after onFullscreenClosed, so any work it does sees the provider already in its
        // closed state.
        this.provider.afterFullscreenClosed();
    }

    @Override
    public void onAdFinish(String tag, OnewayAdCloseType closeType, String message) {
        LogUtil.debug(this.provider.logTag, this.provider.placementId + " onAdFinish: " + tag + ", type: " + closeType);
        // A finish is reported separately from a close, and this callback does not call
        // onFullscreenClosed.
        this.provider.onFullscreenFinished();
        EventReporter.report("A_OneWayAd_FullScreenAd_onAdFinish", null);
    }

    @Override
    public void onSdkError(OnewaySdkError error, String message) {
        LogUtil.debug(this.provider.logTag, this.provider.placementId + " " + error + ":" + message);
        // Every SDK error, whatever its value, is passed on as a full-screen load failure with
        // code 0.
        this.provider.onFullscreenLoadFailed(this.provider.placementId, 0);
        EventReporter.report("A_OneWayAd_FullScreenAd_onError", message + "_requestTime_" + this.provider.requestTime);
    }
}
