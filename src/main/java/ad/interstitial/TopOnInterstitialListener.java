/*
 * Passes each interstitial callback from the ad SDK to the owning TopOnAdapter. Each callback
 * logs, reports an analytics event and, where it applies, calls the matching base-class
 * notification. Load success and failure, click, show, close, video end and video error notify the
 * adapter. Video start is only logged and reported.
 */
package ad.interstitial;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class TopOnInterstitialListener implements ATInterstitialListener {
    final TopOnAdapter adapter;
    TopOnInterstitialListener(TopOnAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onInterstitialAdLoaded() {
        // The adapter is notified first, and logging and the event with requestTime come after.
        this.adapter.notifyFullscreenLoaded(this.adapter.getAdTag());
        Logger.info(this.adapter.logTag, this.adapter.getAdTag() + " fullscreen onVideoLoadSuccess:" + Thread.currentThread());
        operatingClipboard.sendEvent("A_TopOnAd_FullScreenAd_OnAdReceived", "_requestTime_" + this.adapter.requestTime);
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {

        // getCode() is a String. A non-numeric code makes Integer.parseInt throw before the
        // failure is notified or reported.
        this.adapter.notifyFullscreenLoadFailed(this.adapter.getAdTag(), Integer.parseInt(adError.getCode()));
        operatingClipboard.sendEvent("A_TopOnAd_FullScreenAd_onError", adError.getDesc() + "_requestTime_" + this.adapter.requestTime);
        Logger.info(this.adapter.logTag, this.adapter.getAdTag() + " fullscreen onVideoLoadFail errorMsg:" + adError.getDesc() + "Platform error:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());

    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        Logger.info(this.adapter.logTag, this.adapter.getAdTag() + " fullscreen onVideoAdClicked");
        operatingClipboard.sendEvent("A_TopOnAd_FullScreenAd_onAdClicked", null);
      this.adapter.notifyFullscreenClicked();

    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        Logger.info(this.adapter.logTag, this.adapter.getAdTag() + " onFullscreenAdStart:" + atAdInfo.printInfo());
        operatingClipboard.sendEvent("A_TopOnAd_FullScreenAd_onInterstitialAdShow", null);
      this.adapter.notifyFullscreenShown();
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        Logger.info(this.adapter.logTag, this.adapter.getAdTag() + " fullscreen onAdClose rewardinfo :atAdInfo：" + atAdInfo.printInfo());
        operatingClipboard.sendEvent("A_TopOnAd_FullScreenAd_onClosed", null);
        // recordFullscreenClose runs before notifyFullscreenClosed, so whatever it records is
        // already in place when the close notification goes out.
        this.adapter.recordFullscreenClose();
      this.adapter.notifyFullscreenClosed();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo adInfo)
    {
        Logger.info(adapter.logTag, adapter.getAdTag() + " fullscreen onInterstitialAdVideoStart ");
        // No adapter notification is sent here, unlike video end, which calls
        // notifyFullscreenVideoEnd.
        operatingClipboard.sendEvent("A_TopOnAd_FullScreenAd_onInterstitialAdVideoStart", null);
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo adInfo)
    {
        Logger.info(adapter.logTag, adapter.getAdTag() + " fullscreen onInterstitialAdVideoEnd ");
        operatingClipboard.sendEvent("A_TopOnAd_FullScreenAd_onInterstitialAdVideoEnd", null);

      this.adapter.notifyFullscreenVideoEnd();
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError)
    {
        Logger.info(adapter.logTag, adapter.getAdTag() + " fullscreen onInterstitialAdVideoError="+ adError.getDesc() + "Platform error:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());
        operatingClipboard.sendEvent("A_TopOnAd_FullscreenAd_onAdShowFail", adError.getDesc());
      // A playback error is treated as a failed show. Only the description goes into the event,
      // while the platform code and message appear only in the log.
      this.adapter.notifyFullscreenShowFailed();
    }
}
