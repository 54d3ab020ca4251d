/*
 * Handles the Mintegral SDK's banner callbacks for a MintegralAdapter, keeping the adapter's
 * bannerReady flag and failure counter in step with load results. Each callback passes an event
 * name to operatingClipboard.sendEvent, with bannerRequestTime attached on load results. A failed
 * load notifies the adapter and reloads until the failure count passes its limit. A successful
 * load marks the banner ready and shows it at once when the shared AdStateFlags and
 * AdProtocolBase.isAdAllowedNow allow.
 */
package ad.interstitial;

import com.mintegral.msdk.out.BannerAdListener;

import dalriTix.controlCo.parenthesesPrintAudio.AdStateFlags;
import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;
import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class MintegralBannerListener implements BannerAdListener {

    final MintegralAdapter adapter;

    MintegralBannerListener(MintegralAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onLoadFailed(String msg) {
        // Mintegral gives only a message here, so the code passed to the adapter is the constant
        // 0.
        adapter.onBannerLoadFailed(adapter.getLogPrefix(),0);

        operatingClipboard.sendEvent("A_MintegralAd_BannerAd_onLoadFailed", msg + "_requestTime_" + adapter.bannerRequestTime);

        Logger.i(adapter.logTag,adapter.getLogPrefix() + " onBannerFailed  adError== " + msg);
        // stop retrying once the failure limit is exceeded
        if(adapter.loadFailCount > adapter.maxLoadFailCount){
            Logger.i("测试",adapter.getLogPrefix() + "banenr 超过最大失败次数了");
            return;
        }
        // The check uses >, so with maxLoadFailCount 3 a failure arriving at count 3 still reloads
        // and raises the count to 4, and the next failure returns early; on that early return
        // bannerReady keeps whatever value it had.
        adapter.bannerReady = false;

        adapter.reloadBanner();

        // Nothing in this listener resets loadFailCount, so the count keeps rising across
        // failures.
        adapter.loadFailCount ++;
    }


    @Override
    public void onLoadSuccessed() {
        Logger.d(adapter.logTag, adapter.getLogPrefix() + " on load successed");

        adapter.onBannerLoadSuccess(adapter.getLogPrefix());

        operatingClipboard.sendEvent("A_MintegralAd_BannerAd_onLoadSuccessed", "_requestTime_" + adapter.bannerRequestTime);

        adapter.bannerReady = true;

        // The banner is shown only while a splash is showing, no banner is already up and ads are
        // allowed now; isBannerShowing is set before showBanner so a later load success cannot
        // show a second banner.
        if(AdStateFlags.isSplashShowing && !AdStateFlags.isBannerShowing && AdProtocolBase.isAdAllowedNow()){
            Logger.i(adapter.logTag,adapter.getLogPrefix() + " onBannerLoaded ");
            AdStateFlags.isBannerShowing = true;
            adapter.showBanner();
        }
    }

    @Override
    public void onClick() {
        Logger.d(adapter.logTag, adapter.getLogPrefix() + " onAdClick");

        operatingClipboard.sendEvent("A_MintegralAd_BannerAd_onClick", null);
    }

    @Override
    public void onLeaveApp() {
        Logger.d(adapter.logTag, adapter.getLogPrefix() + " leave app");

        operatingClipboard.sendEvent("A_MintegralAd_BannerAd_onLeaveApp", null);

    }

    @Override
    public void showFullScreen() {
        Logger.d(adapter.logTag, adapter.getLogPrefix() + " showFullScreen");
        operatingClipboard.sendEvent("A_MintegralAd_BannerAd_showFullScreen", null);
    }

    @Override
    public void closeFullScreen() {
        Logger.d(adapter.logTag, adapter.getLogPrefix() + " closeFullScreen");

        operatingClipboard.sendEvent("A_MintegralAd_BannerAd_closeFullScreen", null);
    }

    @Override
    public void onCloseBanner() {
        Logger.i(adapter.logTag, adapter.getLogPrefix() + "onCloseBanner");

        operatingClipboard.sendEvent("A_MintegralAd_BannerAd_onCloseBanner", null);
    }

    @Override
    public void onLogImpression() {
        Logger.d(adapter.logTag, adapter.getLogPrefix() + " onLogImpression");

        operatingClipboard.sendEvent("A_MintegralAd_BannerAd_onLogImpression", null);
    }
}
