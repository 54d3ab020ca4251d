/*
 * Handles the Pangolin banner express ad load. A failure is reported to the manager and sent as an
 * event with the code and request time. A success keeps the first ad, wires the manager's
 * interaction listener to it and starts rendering.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

import java.util.List;

class PangolinBannerLoadListener implements TTAdNative.NativeExpressAdListener {
    final PangolinAdManager manager;

    PangolinBannerLoadListener(PangolinAdManager parent) {
        manager = parent;
    }

    @Override
    public void onError(int code, String message) {
        manager.onBannerLoadFailed(manager.getAdName(), code);
        Logger.e(PangolinAdManager.TAG, manager.getAdName() + " addBanner--onError  code==" + code + ",message:" + message);
        operatingClipboard.sendEvent("A_Pangolin_BannerAd_OnAdFailedToLoad", code + "_requestTime_" + manager.requestTime);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Logger.e(PangolinAdManager.TAG, manager.getAdName() + " addBanner--onNativeExpressAdLoad" + ads);
        // An empty or null list returns without telling the manager anything.
        if (ads == null || ads.size() == 0) {
            return;
        }
        manager.expressAd = ads.get(0);
        // 30 * 1000 = 30000 ms, a 30-second slide interval.
        manager.expressAd.setSlideIntervalTime(30 * 1000);
        manager.expressAd.setExpressInteractionListener(manager.expressAdInteractionListener);
        manager.expressAd.render();
    }
}
