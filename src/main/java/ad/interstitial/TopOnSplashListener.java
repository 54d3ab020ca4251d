package ad.interstitial;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;

import common.util.config.AdSettings;
import dalriTix.controlCo.util.log.Logger;
import common.bridge.events.EventBridge;
import common.stats.report.StatsReporter;

/**
 * Forwards TopOn splash callbacks to the adapter. Each callback is reported as a stats event named
 * the same as its log line.
 */
class TopOnSplashListener implements ATSplashAdListener {
     final TopOnAdapter adapter;

    TopOnSplashListener(TopOnAdapter topOnAdapter) {
        this.adapter = topOnAdapter;
    }

    @Override
    public void onAdLoaded() {
        AdSettings.markStartScreenLoaded();
        adapter.startScreenLoaded = true;
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdLoaded");
        StatsReporter.report("A_TopOnAd_SplashAd_onAdLoaded", null);
        adapter.onStartScreenLoaded(adapter.getPlatformName());
    }

    @Override
    public void onNoAdError(AdError adError) {
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onNoAdError:" + adError.printStackTrace());
        StatsReporter.report("A_TopOnAd_SplashAd_onNoAdError", null);
        adapter.onStartScreenLoadFailed(adapter.getPlatformName());
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdShow");
        StatsReporter.report("A_TopOnAd_SplashAd_onAdShow", null);
        adapter.onStartScreenShown();
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdClick");
        StatsReporter.report("A_TopOnAd_SplashAd_onAdClick", null);
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdDismiss");
        StatsReporter.report("A_TopOnAd_SplashAd_onAdDismiss", null);
        adapter.onStartScreenDismissed();
        EventBridge.sendCustomEvent("onHideStartSreenCan", adapter.getPlatformName());
    }

    @Override
    public void onAdTick(long l) {
        Logger.log(adapter.logTag, "A_TopOnAd_SplashAd_onAdTick");
        StatsReporter.report("A_TopOnAd_SplashAd_onAdTick", null);
    }
}
