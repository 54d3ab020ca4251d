package ad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

import dalriTix.controlCo.util.log.Logger;
import common.stats.report.StatsReporter;
import common.analytics.event.EventReporter;

import ad.interstitial.sigmob.RewardedVideoListener;

/**
 * Receives callbacks for both the fullscreen and the rewarded video placement;
 * each callback is routed by comparing the placement id with the configured keys.
 */
class SigmobVideoListener implements RewardedVideoListener {
    private final SigmobAdProvider adapter;

    SigmobVideoListener(SigmobAdProvider adapter1) {
        this.adapter = adapter1;
    }

    @Override
    public void onVideoAdLoadSuccess(String s) {
        Logger.trace(adapter.logTag, "placementId = " + s);
        // Only this callback trims before comparing; the others use exact equals. Neither s nor
        // either key may be null here.
        if (adapter.config.fullscreenKey.trim().equals(s.trim())) {
            adapter.onAdReceived(adapter.logPrefix());
            Logger.log(adapter.logTag, adapter.logPrefix() + "  recivie fullscreen ad  ");
            EventReporter.reportEvent("A_SigmobAd_FullScreenAd_OnAdReceived", "_requestTime_" + adapter.fullscreenRequestTime);
        }

        // The else runs for every id that is not the video key, including a fullscreen load
        // already handled above.
        if (adapter.config.videoKey.trim().equals(s.trim())) {
            adapter.onAdLoaded(adapter.logPrefix());
            Logger.log(adapter.logTag, adapter.logPrefix() + " video recivie ad");
            EventReporter.reportEvent("A_SigmobAd_VideoAd_onAdLoad", "_requestTime_" + adapter.requestTime);
            // Set after onAdLoaded, so code run inside that call still sees the earlier value.
            adapter.videoReady = true;
        } else {
            Logger.log(adapter.logTag, adapter.logPrefix() + " BaseProtocol.sSigmobVideoKey = " + adapter.config.videoKey);
            Logger.log(adapter.logTag, adapter.logPrefix() + "          placementId   = " + s);
        }
    }

    @Override
    public void onVideoAdPreLoadSuccess(String s) {
        // Two separate checks rather than else-if, so if both keys are equal, both branches run.
        if (adapter.config.fullscreenKey.equals(s)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onLoadSuccess:" + Thread.currentThread());
            EventReporter.reportEvent("A_SigmobAd_FullscreenAd_readyDowanLoad", "");
        }
        if (adapter.config.videoKey.equals(s)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onLoadSuccess:" + Thread.currentThread());
            EventReporter.reportEvent("A_SigmobAd_VideoAd_readyDowanLoad", "");
        }
    }

    @Override
    public void onVideoAdPreLoadFail(String s) {
        if (adapter.config.fullscreenKey.equals(s)) {
            EventReporter.reportEvent("A_SigmobAd_FullscreenAd_onVideoAdPreLoadFail", "");
        }
        if (adapter.config.videoKey.equals(s)) {
            EventReporter.reportEvent("A_SigmobAd_VideoAd_onVideoAdPreLoadFail", "");
        }
    }

    @Override
    public void onVideoAdPlayStart(String s) {
        if (adapter.config.fullscreenKey.equals(s)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onAdShow");
            EventReporter.reportEvent("A_SigmobAde_FullScreenAd_adDisplayed", null);
            adapter.onFullscreenShown();
        }
        if (adapter.config.videoKey.equals(s)) {
            adapter.onAdShown();
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onAdShow");
            EventReporter.reportEvent("A_SigmobAd_VideoAd_onAdOpened", null);
        }
    }

    @Override
    public void onVideoAdPlayEnd(String s) {
        if (adapter.config.fullscreenKey.equals(s)) {
            EventReporter.reportEvent("A_SigmobAd_FullScreenAd_onFullscreenAdPlayEnd", null);
            // Completion of the video placement is reported from here too, as well as from
            // onVideoAdClosed.
            adapter.onFullscreenPlayEnd();
        }
        if (adapter.config.videoKey.equals(s)) {
            EventReporter.reportEvent("A_SigmobAd_FullScreenAd_onVideoAdPlayEnd", null);
            adapter.onVideoCompleted();
        }
    }

    @Override
    public void onVideoAdClicked(String s) {
        if (adapter.config.fullscreenKey.equals(s)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onFullscreenAdClicked");
            EventReporter.reportEvent("A_SigmobAd_FullScreenAd_onAdClicked", null);
            adapter.onFullscreenClicked();
        }
        if (adapter.config.videoKey.equals(s)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onVideoAdClicked");
            EventReporter.reportEvent("A_SigmobAd_VideoAd_onAdClicked", null);
            adapter.onVideoClicked();
        }
    }

    @Override
    public void onVideoAdClosed(WindRewardInfo windRewardInfo, String s) {
        if (adapter.config.fullscreenKey.equals(s)) {
            EventReporter.reportEvent("A_SigmobAd_FullScreenAd_onClosed", null);
            // Closed is reported before dismissed; the adapter receives both calls in this order.
            adapter.onFullscreenClosed();
            adapter.onFullscreenDismissed();
        }
        if (adapter.config.videoKey.equals(s)) {
            // Completion is reported before onVideoClose. A full view can reach onVideoCompleted
            // from both this callback and onVideoAdPlayEnd.
            if (windRewardInfo.isComplete()) {
                Logger.log(adapter.logTag, adapter.logPrefix() + " video onVideoComplete " + s);
                EventReporter.reportEvent("A_SigmobAd_VideoAd_onVideoCompleted", null);
                adapter.onVideoCompleted();
            }
            adapter.onVideoClose();
            EventReporter.reportEvent("A_SigmobAd_VideoAd_onVideoClosed", null);
        }
    }

    @Override
    public void onVideoAdLoadError(WindAdError windAdError, String s) {
        // Load errors go to separate adapter methods with their own request times. A placement
        // matching neither key is ignored.
        if (adapter.config.videoKey.equals(s)) {
            adapter.reportLoadError(adapter.logPrefix(), windAdError.getErrorCode());
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onVideoLoadFail errorMsg:" + windAdError.getErrorCode());
            EventReporter.reportEvent("A_SigmobAd_VideoAd_onAdFailedToLoad", windAdError.getErrorCode() + "_requestTime_" + adapter.requestTime);
        }
        if (adapter.config.fullscreenKey.equals(s)) {
            adapter.reportFullscreenError(adapter.logPrefix(), windAdError.getErrorCode());
            EventReporter.reportEvent("A_SigmobAd_FullScreenAd_onError", windAdError.getErrorCode() + "_requestTime_" + adapter.fullscreenRequestTime);
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onVideoLoadFail errorMsg:" + windAdError.getErrorCode());
        }
    }

    @Override
    public void onVideoAdPlayError(WindAdError windAdError, String s) {
        if (adapter.config.fullscreenKey.equals(s)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onShowFail=" + windAdError.getErrorCode());
            EventReporter.reportEvent("A_SigmobAd_FullscreenAd_onAdShowFail", "" + windAdError.getErrorCode());
            adapter.onFullscreenShowFail();
        }
        if (adapter.config.videoKey.equals(s)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onShowFail=" + windAdError.getErrorCode());
            EventReporter.reportEvent("A_SigmobAd_VideoAd_onAdShowFail", "" + windAdError.getErrorCode());
            // Sends the same low-memory custom event as the Mintegral show failure.
            StatsReporter.sendCustomEvent("OnShowVideoFailByLowMemorry");
            adapter.onShowFailed(true);
        }
    }
}
