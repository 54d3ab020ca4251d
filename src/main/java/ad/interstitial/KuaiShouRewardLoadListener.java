/*
 * Receives the SDK's rewarded video load result for a KuaiShouAdapter. It stores the ad and
 * reports success or failure both to the adapter and as an analytics event carrying the adapter's
 * request time.
 */
package ad.interstitial;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

import java.util.List;

/**
 * 快手视频广告
 */
class KuaiShouRewardLoadListener implements KsLoadManager.RewardVideoAdListener {
    final KuaiShouAdapter adapter;

    KuaiShouRewardLoadListener(KuaiShouAdapter parent) {
        adapter = parent;
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
        // Only the first ad is kept; a null or empty list reports neither success nor failure, so
        // the adapter gets no result.
        if (adList != null && adList.size() > 0) {
            adapter.rewardVideoAd = adList.get(0);
            adapter.onVideoLoadSuccess(adapter.getAdName());
            operatingClipboard.sendEvent("A_KSAd_VideoAd_OnAdReceived","_requestTime_" + adapter.videoRequestTime);
        }
    }

    @Override
    public void onError(int code, String msg) {
        Logger.e(KuaiShouAdapter.TAG, adapter.getAdName() + " loadVideoAd failed, msg:" + msg);
        adapter.onVideoLoadFailed(adapter.getAdName(), code);
        operatingClipboard.sendEvent("A_KSAd_VideoAd_onError",code+"_requestTime_" + adapter.videoRequestTime);
    }
}
