/*
 * Maps reward video playback onto KuaiShouAdapter hooks: play start goes to onVideoOpened, play
 * end to onVideoCompleted, page dismiss to onVideoAdClosed, play errors to onVideoShowFailed and
 * clicks to onVideoClicked. Only the error event carries the adapter's videoRequestTime.
 */
package ad.interstitial;

import com.kwad.sdk.api.KsRewardVideoAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

/**
 * Reward video callbacks for KuaiShouAdapter. Each one logs, forwards to the adapter, then records
 * an event.
 */
class KsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {

    final KuaiShouAdapter adapter;

    KsRewardListener(KuaiShouAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        Logger.info(KuaiShouAdapter.TAG, adapter.getAdTag() + " video onAdClicked");
        adapter.onVideoClicked();
        operatingClipboard.sendEvent("A_KSAd_VideoAd_onAdClicked", null);
    }

    @Override
    public void onPageDismiss() {
        Logger.info(KuaiShouAdapter.TAG, adapter.getAdTag() + " video onPageDismiss");
        adapter.onVideoAdClosed();
        operatingClipboard.sendEvent("A_KSAd_VideoAd_onPageDismiss", null);
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        Logger.info(KuaiShouAdapter.TAG, adapter.getAdTag() + " video onVideoPlayError:" + code + ",extra is " + extra);
        // The adapter receives only the flag true; code and extra are logged, and the code also
        // goes into the event detail, e.g. code 3 with videoRequestTime 800 gives
        // 3_requestTime_800.
        adapter.onVideoShowFailed(true);
        operatingClipboard.sendEvent("A_KSAd_VideoAd_onVideoPlayError", code + "_requestTime_" + adapter.videoRequestTime);
    }

    @Override
    public void onVideoPlayEnd() {
        Logger.info(KuaiShouAdapter.TAG, adapter.getAdTag() + " onVideoPlayEnd");
        adapter.onVideoCompleted();
        operatingClipboard.sendEvent("A_KSAd_VideoAd_onVideoPlayEnd", null);
    }

    @Override
    public void onVideoPlayStart() {
        Logger.info(KuaiShouAdapter.TAG, adapter.getAdTag() + " onVideoPlayStart");
        adapter.onVideoOpened();
        operatingClipboard.sendEvent("A_KSAd_VideoAd_onVideoPlayStart", null);
    }

    @Override
    public void onRewardVerify() {
        // Reward verification is only logged: nothing is forwarded to the adapter and no event is
        // recorded, so the adapter's completion hook fires from onVideoPlayEnd alone.
        Logger.info(KuaiShouAdapter.TAG, adapter.getAdTag() + " onRewardVerify");
    }

}
