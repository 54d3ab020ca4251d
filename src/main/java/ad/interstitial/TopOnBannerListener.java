/*
 * Receives banner callbacks from the TopOn (com.anythink) SDK for a TopOnAdapter. Load results go
 * to onBannerLoadSuccess or onBannerLoadFailed, with the failure code parsed from the SDK's string
 * code. Show and close both clear bannerReady. Every callback passes an event name to
 * operatingClipboard.sendEvent, while auto-refresh results are only logged and sent and never
 * reach the adapter.
 */
package ad.interstitial;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

 class TopOnBannerListener implements ATBannerListener {

    final TopOnAdapter adapter;

    TopOnBannerListener(TopOnAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void onBannerLoaded() {
        Logger.i(adapter.logTag,"mATBannerListener onBannerLoaded ");

        adapter.onBannerLoadSuccess(adapter.getLogPrefix());

        operatingClipboard.sendEvent("A_ToponAd_BannerAd_OnAdReceived", "_requestTime_" + adapter.bannerRequestTime);
    }

    @Override
    public void onBannerFailed(AdError adError) {
        Logger.i(adapter.logTag,"onBannerFailed adError " + adError.getDesc() + "Platform:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());
        // Integer.valueOf parses the SDK's code string, so the code must be numeric or a
        // NumberFormatException is thrown before the event is sent.
        adapter.onBannerLoadFailed(adapter.getLogPrefix(),Integer.valueOf(adError.getCode()));

        operatingClipboard.sendEvent("A_TopOnAd_BannerAd_onBannerFailed", adError.getCode() + "_requestTime_" + adapter.bannerRequestTime);
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        Logger.i(adapter.logTag,"ATBannerListener  onBannerClicked  ");

        operatingClipboard.sendEvent("A_TopOnAd_BannerAd_onBannerClicked", null);
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
        adapter.bannerReady = false;

        Logger.i(adapter.logTag,"ATBannerListener onBannerShow ");

        operatingClipboard.sendEvent("A_TopOnAd_BannerAd_onBannerShow", null);
    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        Logger.i(adapter.logTag,"ATBannerListener onBannerShow ");
        operatingClipboard.sendEvent("A_TopOnAd_BannerAd_onBannerClose", null);
        // Close clears bannerReady after the event is sent, the same flag that show clears first.
        adapter.bannerReady = false;
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
        Logger.i(adapter.logTag,"ATBannerListener onBannerAutoRefreshed " + entity.printInfo());
        operatingClipboard.sendEvent("A_TopOnAd_BannerAd_onBannerAutoRefreshed", null);
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        // An auto-refresh failure leaves bannerReady and the adapter's load state unchanged; the
        // SDK and platform details go only to the log, and the event carries no detail.
        Logger.i(adapter.logTag,"ATBannerListener onBannerAutoRefreshFail " + adError.getDesc() + "Platform:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());
        operatingClipboard.sendEvent("A_TopOnAd_BannerAd_onBannerAutoRefreshFail", null);

    }


}
