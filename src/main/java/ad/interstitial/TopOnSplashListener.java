/*
 * Receives splash-ad callbacks from the SDK and relays each one to the owning adapter, the log and
 * an analytics event named after the callback. A load success marks the start screen loaded both
 * through AdProtocolBase and on the adapter before notifying it. A no-fill reports a load failure,
 * a show reports the shown state, and a dismiss closes the splash and sends one more custom event.
 * Clicks and ticks are only logged and reported.
 */
package ad.interstitial;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;

import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;
import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import sdk.analytics.tasks.operatingClipboard;

class TopOnSplashListener implements ATSplashAdListener {
     final TopOnAdapter adapter;

    TopOnSplashListener(TopOnAdapter topOnAdapter) {
        this.adapter = topOnAdapter;
    }

    @Override
    public void onAdLoaded() {
        // Both flags are set before onStartScreenLoaded, so code reacting to the notification
        // already sees isStartScreenReady return true.
        AdProtocolBase.markStartScreenLoaded();
        adapter.startScreenLoaded = true;
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdLoaded");
        operatingClipboard.sendEvent("A_TopOnAd_SplashAd_onAdLoaded", null);
        adapter.onStartScreenLoaded(adapter.getPlatformName());
    }

    @Override
    public void onNoAdError(AdError adError) {
        // The SDK error's printStackTrace result is joined into the log text.
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onNoAdError:" + adError.printStackTrace());
        operatingClipboard.sendEvent("A_TopOnAd_SplashAd_onNoAdError", null);
        adapter.onStartScreenLoadFailed(adapter.getPlatformName());
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdShow");
        operatingClipboard.sendEvent("A_TopOnAd_SplashAd_onAdShow", null);
        adapter.onStartScreenShown();
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdClick");
        operatingClipboard.sendEvent("A_TopOnAd_SplashAd_onAdClick", null);
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdDismiss");
        operatingClipboard.sendEvent("A_TopOnAd_SplashAd_onAdDismiss", null);
        adapter.onSplashClosed();
        coOveOpti.sendCustomEvent("onHideStartSreenCan", adapter.getPlatformName());
    }

    @Override
    public void onAdTick(long l) {
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdTick");
        operatingClipboard.sendEvent("A_TopOnAd_SplashAd_onAdTick", null);
    }
}
