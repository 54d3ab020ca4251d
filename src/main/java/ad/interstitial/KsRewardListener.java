package ad.interstitial;

import com.kwad.sdk.api.KsRewardVideoAd;

import dalriTix.controlCo.util.log.Logger;
import app.stats.event.EventTracker;

/**
 * Reward video callbacks for KsRewardAdapter. Each one logs, forwards to the adapter, then records
 * an event.
 */
class KsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {

    final KsRewardAdapter adapter;

    KsRewardListener(KsRewardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        Logger.info(KsRewardAdapter.logTag, adapter.getAdTag() + " video onAdClicked");
        adapter.onVideoClicked();
        EventTracker.recordEvent("A_KSAd_VideoAd_onAdClicked", null);
    }

    @Override
    public void onPageDismiss() {
        Logger.info(KsRewardAdapter.logTag, adapter.getAdTag() + " video onPageDismiss");
        adapter.onVideoPageDismiss();
        EventTracker.recordEvent("A_KSAd_VideoAd_onPageDismiss", null);
    }

    @Override
    public void onVideoPlayError(int i, int i1) {
        Logger.info(KsRewardAdapter.logTag, adapter.getAdTag() + " video onVideoPlayError:" + i + ",extra is " + i1);
        // The error flag is set before the event. The payload holds only the first code plus
        // videoRequestTime; the extra code is only logged.
        adapter.setVideoError(true);
        EventTracker.recordEvent("A_KSAd_VideoAd_onVideoPlayError", i + "_requestTime_" + adapter.videoRequestTime);
    }

    @Override
    public void onVideoPlayEnd() {
        Logger.info(KsRewardAdapter.logTag, adapter.getAdTag() + " onVideoPlayEnd");
        adapter.onVideoEnd();
        EventTracker.recordEvent("A_KSAd_VideoAd_onVideoPlayEnd", null);
    }

    @Override
    public void onVideoPlayStart() {
        Logger.info(KsRewardAdapter.logTag, adapter.getAdTag() + " onVideoPlayStart");
        adapter.onVideoStart();
        EventTracker.recordEvent("A_KSAd_VideoAd_onVideoPlayStart", null);
    }

    @Override
    public void onRewardVerify() {
        // Reward verification is only logged; no adapter call or event follows.
        Logger.info(KsRewardAdapter.logTag, adapter.getAdTag() + " onRewardVerify");
    }

}
