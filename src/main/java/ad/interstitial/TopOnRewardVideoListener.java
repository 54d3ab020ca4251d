/*
 * Receives rewarded video callbacks from the TopOn (com.anythink) SDK and drives a TopOnAdapter
 * through load, open, end, close, click and show-failure steps. Load results go to
 * onVideoLoadSuccess or onVideoLoadFailed, with the failure code parsed from the SDK's string.
 * Playback start, end, close and click map to onVideoOpened, onVideoCompleted, onVideoAdClosed and
 * onVideoClicked. Each of these also passes an event name to operatingClipboard.sendEvent, and
 * load events include the adapter's requestTime; onReward is only logged.
 */
package ad.interstitial;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import sdk.analytics.tasks.operatingClipboard;

 class TopOnRewardVideoListener implements ATRewardVideoListener {

    final TopOnAdapter adapter;

    TopOnRewardVideoListener(TopOnAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The adapter is told about the load before anything is logged or sent; the log includes
        // the current thread so it shows which thread the SDK called back on.
        adapter.onVideoLoadSuccess(adapter.getLogPrefix());
        Logger.d(adapter.logTag,adapter.getLogPrefix() + " video onVideoLoadSuccess:" + Thread.currentThread());

        operatingClipboard.sendEvent("A_TopOnAd_VideoAd_onAdLoad", "_requestTime_" + adapter.requestTime);
    }


    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        // Integer.parseInt needs a numeric code string; a non-numeric code throws before the log
        // line and event run.
        adapter.onVideoLoadFailed(adapter.getLogPrefix(),Integer.parseInt(adError.getCode()));

        Logger.d(adapter.logTag,adapter.getLogPrefix() + " video onVideoLoadFail errorMsg:" + adError.getDesc() + "Platform error:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());

        operatingClipboard.sendEvent("A_TopOnAd_VideoAd_onAdFailedToLoad", adError.getDesc() + "_requestTime_" + adapter.requestTime);

    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        adapter.onVideoOpened();
        Logger.d(adapter.logTag, adapter.getLogPrefix() + " video onAdShow");
        operatingClipboard.sendEvent("A_TopOnAd_VideoAd_onAdOpened", null);
    }


    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        Logger.d(adapter.logTag,adapter.getLogPrefix() + " video onRewardedVideoAdPlayEnd, atAdInfo:"  + entity.printInfo());
        operatingClipboard.sendEvent("A_TopOnAd_FullScreenAd_onVideoAdPlayEnd", null);
        adapter.onVideoCompleted();
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        Logger.d(adapter.logTag,adapter.getLogPrefix() + " video onRewardedVideoAdPlayFailed=" + adError.getDesc()+ "Platform error:" + adError.getPlatformCode() + "," + adError.getPlatformMSG());

        // The show-failure event carries only the error description, not the request time.
        operatingClipboard.sendEvent("A_TopOnAd_VideoAd_onAdShowFail", "" +adError.getDesc());
        coOveOpti.sendCustomEvent("OnShowVideoFailByLowMemorry");
        // A play failure is logged, sent and reported to the adapter, and unlike a load failure it
        // passes no error code.
        adapter.onVideoShowFailed(true);
    }


    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        Logger.d(adapter.logTag,adapter.getLogPrefix() + " video onVideoComplete " + entity.printInfo());
        adapter.onVideoAdClosed();

        operatingClipboard.sendEvent("A_TopOnAd_VideoAd_onVideoClosed", null);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        Logger.d(adapter.logTag,adapter.getLogPrefix() + " video onRewardedVideoAdPlayClicked" + entity.printInfo());
        adapter.onVideoClicked();
        operatingClipboard.sendEvent("A_topOnAd_VideoAd_onRewardedVideoAdPlayClicked", null);
    }

    @Override
    public void onReward(ATAdInfo entity) {
        // The reward callback changes no adapter state and sends no event.
        Logger.i(adapter.logTag,"onReward:" + entity.printInfo());
    }
}
