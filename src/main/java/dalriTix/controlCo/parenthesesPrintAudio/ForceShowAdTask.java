package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import sdk.analytics.tasks.EventTracker;

import java.util.ArrayList;

import ad.interstitial.AdAdapterBase;

/**
 * Resets and reloads every registered ad, then shows the first ready one when forced or once the
 * interval has elapsed.
 */
final class ForceShowAdTask implements Runnable {
    final boolean isForceShow;

    ForceShowAdTask(boolean isForceShow) {
        this.isForceShow = isForceShow;
    }

    @Override
    public void run() {
        // Every adapter goes back to state 0 and reloads before any show attempt, even when
        // nothing is shown afterwards.
        for (AdAdapterBase ad : AdManager.adRegistry.values()) {
            Logger.logDebug("测试", ad.getAdName() + " 调用重置了");
            ad.setState(0);
            ad.load();
        }
        // A forced show skips the interval check.
        if (isForceShow
                || FullscreenAdController.isIntervalElapsed()) {
            EventTracker.trackEvent("Ad_FullscreenAd_onIntervalShowFullscreenAd", null);
            if (AdManager.isVideoLoadReady()) {
                // Try the ads in weighted order and show the first one that is ready
                Logger.logInfo(FullscreenAdController.LOG_TAG, "Show UseWeightArithmetic");
                ArrayList<AdInfo> adArray = AdManager.getRewardedAds();
                for (int i = 0; i < adArray.size(); i++) {
                    AdInfo ad = adArray.get(i);
                    Logger.logInfo(FullscreenAdController.LOG_TAG, "Show check " + ad.getAdName());
                    try {
                        // Names missing from adRegistry are skipped. An exception from one adapter
                        // is logged and the loop moves on to the next.
                        AdAdapterBase adBase = AdManager.adRegistry.get(ad.getAdName());
                        if (adBase != null && adBase.isReady() && adBase.isEnabled()) {
                            EventTracker.trackEvent("Ad_FullscreenAd_onFullscreenAdShow", adBase.getAdName());
                            EventTracker.trackEvent("event_6", null);
                            adBase.show();
                            ad.recordShown();
                            AdManager.incrementAdPlayCount();
                            // The show time is recorded only when the optimized interval is off.
                            if (!FullscreenAdController.isOptimizeIntervalEnabled)
                                AdAdapterBase.recordShowTime();
                            // A forced show reports completion as soon as show() returns.
                            if (isForceShow)
                                VideoCompletionHandler.onVideoCompleted(
                                        ad.getAdName());
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.logDebug(FullscreenAdController.LOG_TAG, e.getMessage());
                    }
                }
                // An empty list ends here without sending the no-fill events.
                if (adArray == null || adArray.size() == 0)
                    return;
                Logger.logInfo(FullscreenAdController.LOG_TAG, "showAdpush");
                // A forced show never reports no-fill.
                if (!isForceShow) {
                    EventTracker.trackEvent("Ad_FullscreenAd_showNoFill", null);
                    EventTracker.trackEvent("event_7", null);
                }
            } else {
                // This path uses registry order and does not check isEnabled.
                for (AdAdapterBase ad : AdManager.adRegistry.values())
                    if (ad.isReady()) {
                        Logger.logInfo(FullscreenAdController.LOG_TAG, "show" + ad.getAdName());
                        ad.show();
                        AdManager.incrementAdPlayCount();
                        EventTracker.trackEvent("Ad_FullscreenAd_onFullscreenAdShow", ad.getAdName());
                        EventTracker.trackEvent("event_6", null);
                        if (!FullscreenAdController.isOptimizeIntervalEnabled)
                            AdAdapterBase.recordShowTime();
                        return;
                    }
                Logger.logInfo(FullscreenAdController.LOG_TAG, "showAdpush");
                if (!isForceShow) {
                    EventTracker.trackEvent("Ad_FullscreenAd_showNoFill", null);
                    EventTracker.trackEvent("event_7", null);
                }
            }
        }
    }
}
