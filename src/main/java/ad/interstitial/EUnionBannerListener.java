/*
 * Relays EUnion banner callbacks to an EUnionAdapter. Each callback writes a trace line and all
 * but onADCloseOverlay send an analytics event. Only the load outcome calls into the adapter,
 * through its onBannerLoadFailed and onBannerLoadSuccess handlers. Both load events carry the
 * adapter's bannerRequestTime, and onADClosed clears the adapter's bannerReady flag, so this
 * listener reads and writes state it shares with its adapter.
 */
package ad.interstitial;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class EUnionBannerListener implements UnifiedBannerADListener {

    /**
     * Adapter whose handlers and fields every callback uses; fixed at construction and never
     * replaced.
     */
    private final EUnionAdapter adapter;

    EUnionBannerListener(EUnionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoAD(AdError e) {
        // The adapter hears of the failure before the event and trace run.
        adapter.onBannerLoadFailed(adapter.logPrefix(), e.getErrorCode());
        // Event detail is the error code, then "_requestTime_", then the request time: code 12
        // with time 300 gives "12_requestTime_300".
        operatingClipboard.sendEvent("A_EUnionAd_BannerAd_OnAdFailedToLoad", e.getErrorCode() + "_requestTime_" + adapter.bannerRequestTime);
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " onBannerFailed " + " adError==" + e.getErrorCode() + " " + e.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " UnifiedBannerADListener onADReceive ");
        // Success goes through onBannerLoadSuccess; bannerReady is not set directly here.
        adapter.onBannerLoadSuccess(adapter.logPrefix());
        // Detail has no code part, so it starts with "_requestTime_", for example
        // "_requestTime_300".
        operatingClipboard.sendEvent("A_EUnionAd_BannerAd_OnAdReceived", "_requestTime_" + adapter.bannerRequestTime);
    }

    @Override
    public void onADExposure() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " UnifiedBannerADListener onADExposure ");
        operatingClipboard.sendEvent("A_EUnionAd_BannerAd_OnAdExpanded", null);
    }

    @Override
    public void onADClosed() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " UnifiedBannerADListener " + "  onADClosed  ");
        operatingClipboard.sendEvent("A_EUnionAd_BannerAd_OnAdClosed", null);
        // Cleared after the event is sent. This is the only place in this listener that changes
        // adapter state directly.
        adapter.bannerReady = false;
    }

    @Override
    public void onADClicked() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " UnifiedBannerADListener " + " onADClicked  ");
        operatingClipboard.sendEvent("A_EUnionAd_BannerAd_OnAdClicked", null);
    }

    @Override
    public void onADLeftApplication() {
        operatingClipboard.sendEvent("A_EUnionAd_BannerAd_OnAdClicked", null);
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " UnifiedBannerADListener " + " onADLeftApplication  ");
    }

    @Override
    public void onADOpenOverlay() {
        operatingClipboard.sendEvent("A_EUnionAd_BannerAd_OnAdOpened", null);
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " UnifiedBannerADListener " + " onADOpenOverlay  ");
    }

    @Override
    public void onADCloseOverlay() {
        Logger.trace(EUnionAdapter.logTag, adapter.logPrefix() + " UnifiedBannerADListener " + " onADCloseOverlay  ");
    }

}
