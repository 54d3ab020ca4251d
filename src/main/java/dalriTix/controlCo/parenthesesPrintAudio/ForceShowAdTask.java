/*
 * Resets and reloads every registered ad, then shows the first ready full-screen ad and sends
 * analytics events, but only when forced or when the interstitial interval has elapsed. If
 * AdProtocol.isVideoLoadReady is true, it walks AdProtocol.getRewardedAds in the returned order
 * and requires hasWeight; otherwise it walks adRegistry directly. A successful show increments the
 * play count. Unless the optimize-interval mode is on, a show also records the time used for the
 * interval. When nothing is ready and the call was not forced, no-fill events are sent.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import sdk.analytics.tasks.operatingClipboard;

import java.util.ArrayList;

import ad.interstitial.AdAdapterBase;

final class ForceShowAdTask implements Runnable {
    /**
     * When true, the interval check is skipped and no-fill events are not sent. On the weighted
     * path, VideoAd.onVideoCompleted is also called right after a successful show.
     */
    final boolean isForceShow;

    ForceShowAdTask(boolean isForceShow) {
        this.isForceShow = isForceShow;
    }

    @Override
    public void run() {
        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
            Logger.logDebug("测试", ad.getAdName() + " 调用重置了");
            // Every adapter is set back to state 0 and asked to load before any show attempt, so
            // this step runs even when the interval has not elapsed.
            ad.setState(0);
            ad.load();
        }
        if (isForceShow
                || InterstitialAdManager.isIntervalElapsed()) {
            operatingClipboard.sendEvent("Ad_FullscreenAd_onIntervalShowFullscreenAd", null);
            if (AdProtocol.isVideoLoadReady()) {
                // Try the ads in weighted order and show the first one that is ready
                Logger.logInfo(InterstitialAdManager.LOG_TAG, "Show UseWeightArithmetic");
                ArrayList<AdInfo> adArray = AdProtocol.getRewardedAds();
                for (int i = 0; i < adArray.size(); i++) {
                    AdInfo ad = adArray.get(i);
                    Logger.logInfo(InterstitialAdManager.LOG_TAG, "Show check " + ad.getAdName());
                    // A failure on one entry is logged, and the loop moves on to the next ad.
                    try {
                        AdAdapterBase adBase = AdProtocol.adRegistry.get(ad.getAdName());
                        if (adBase != null && adBase.isReady() && adBase.hasWeight()) {
                            operatingClipboard.sendEvent("Ad_FullscreenAd_onFullscreenAdShow", adBase.getAdName());
                            operatingClipboard.sendEvent("event_6", null);
                            adBase.show();
                            ad.recordShown();
                            AdProtocol.incrementAdPlayCount();
                            if (!InterstitialAdManager.isOptimizeIntervalEnabled)
                                AdAdapterBase.recordShowTime();
                            if (isForceShow)
                                VideoAd.onVideoCompleted(
                                        ad.getAdName());
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.logDebug(InterstitialAdManager.LOG_TAG, e.getMessage());
                    }
                }
                // An empty weighted list returns without no-fill events; those events are sent
                // only when there were candidates but none could show.
                if (adArray == null || adArray.size() == 0)
                    return;
                Logger.logInfo(InterstitialAdManager.LOG_TAG, "showAdpush");
                if (!isForceShow) {
                    operatingClipboard.sendEvent("Ad_FullscreenAd_showNoFill", null);
                    operatingClipboard.sendEvent("event_7", null);
                }
            } else {
                // This path uses registry order and does not check hasWeight.
                for (AdAdapterBase ad : AdProtocol.adRegistry.values())
                    if (ad.isReady()) {
                        Logger.logInfo(InterstitialAdManager.LOG_TAG, "show" + ad.getAdName());
                        ad.show();
                        AdProtocol.incrementAdPlayCount();
                        operatingClipboard.sendEvent("Ad_FullscreenAd_onFullscreenAdShow", ad.getAdName());
                        operatingClipboard.sendEvent("event_6", null);
                        if (!InterstitialAdManager.isOptimizeIntervalEnabled)
                            AdAdapterBase.recordShowTime();
                        return;
                    }
                Logger.logInfo(InterstitialAdManager.LOG_TAG, "showAdpush");
                if (!isForceShow) {
                    operatingClipboard.sendEvent("Ad_FullscreenAd_showNoFill", null);
                    operatingClipboard.sendEvent("event_7", null);
                }
            }
        }
    }
}
