/*
 * Receives fullscreen video load results for a KuaiShouAdapter and passes them on as base-class
 * notifications. Each outcome is also reported as an event tagged with the adapter's requestTime.
 */
package ad.interstitial;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

import java.util.List;

class KsFullscreenLoadListener implements KsLoadManager.FullScreenVideoAdListener{
    final KuaiShouAdapter adapter;
    KsFullscreenLoadListener(KuaiShouAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        Logger.info(KuaiShouAdapter.TAG, this.adapter.getAdTag() + " loadFullscreen failed:" + msg);
        // The SDK error code is passed on unchanged. The failure event carries only the request
        // time, not the message.
        this.adapter.notifyFullscreenLoadFailed(this.adapter.getAdTag(),code);
        operatingClipboard.sendEvent("A_KSAd_FullScreenAd_onError", "_requestTime_" + this.adapter.requestTime);
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        // Only the first ad in the list is kept. A null or empty list stores nothing and sends no
        // notification or event, so the adapter hears of neither a load nor a failure.
        if (adList != null && adList.size() > 0) {
            this.adapter.fullscreenAd = adList.get(0);
            this.adapter.notifyFullscreenLoaded(this.adapter.getAdTag());

            operatingClipboard.sendEvent("A_KSAd_FullScreenAd_OnAdReceived", "_requestTime_" + this.adapter.requestTime);
        }
    }
}
