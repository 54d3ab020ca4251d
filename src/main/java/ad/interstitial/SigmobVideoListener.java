/*
 * Handles Sigmob video callbacks for one SigmobAdProvider, which serves a fullscreen placement and
 * a rewarded placement through a single listener. Every callback compares the placement id with
 * keyConfig.fullscreenKey and keyConfig.videoKey in two separate if blocks. If both keys were
 * equal, one callback would therefore drive both paths. A matched callback logs, sends an
 * analytics event, and calls the provider's fullscreen notify methods or its video handlers. Load
 * events carry the provider's requestTime, and an id matching neither key is ignored everywhere
 * except the load-success callback.
 */
package ad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import sdk.analytics.tasks.operatingClipboard;

import java.util.Objects;

import ad.interstitial.sigmob.RewardedVideoListener;

/**
 * Receives callbacks for both the fullscreen and the rewarded video placement;
 * each callback is routed by comparing the placement id with the configured keys.
 */
class SigmobVideoListener implements RewardedVideoListener {
    /**
     * Provider whose keyConfig chooses the path and whose handlers and fields receive the routed
     * calls.
     */
    private final SigmobAdProvider adapter;

    SigmobVideoListener(SigmobAdProvider adapter) {
        this.adapter = adapter;
    }

    /**
     * A null on either side gives false, with no exception. Otherwise both sides are trimmed, so "
     * abc" matches "abc ".
     */
    private static boolean isKey(String key, String placementId) {
        return key != null && placementId != null && key.trim().equals(placementId.trim());
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        // Traced before any matching, so every load success is logged whatever its placement.
        Logger.trace(adapter.logTag, "placementId = " + placementId);
        // Only this callback trims before comparing; the others use exact equals. A key that is
        // not configured matches no placement.
        if (isKey(adapter.keyConfig.fullscreenKey, placementId)) {
            // The provider is told first; the log and the event follow.
            adapter.notifyFullscreenLoaded(adapter.logPrefix());
            Logger.log(adapter.logTag, adapter.logPrefix() + "  recivie fullscreen ad  ");
            operatingClipboard.sendEvent("A_SigmobAd_FullScreenAd_OnAdReceived", "_requestTime_" + adapter.requestTime);
        }

        // Tested independently of the fullscreen check above, not as an else branch.
        if (isKey(adapter.keyConfig.videoKey, placementId)) {
            adapter.onVideoLoadSuccess(adapter.logPrefix());
            Logger.log(adapter.logTag, adapter.logPrefix() + " video recivie ad");
            operatingClipboard.sendEvent("A_SigmobAd_VideoAd_onAdLoad", "_requestTime_" + adapter.requestTime);
            // Set after onVideoLoadSuccess, so code run inside that call still sees the earlier value.
            adapter.videoReady = true;
        } else {
            // Runs whenever the id is not the video key, including after a fullscreen match, so a
            // fullscreen load also logs the configured video key.
            Logger.log(adapter.logTag, adapter.logPrefix() + " BaseProtocol.sSigmobVideoKey = " + adapter.keyConfig.videoKey);
            Logger.log(adapter.logTag, adapter.logPrefix() + "          placementId   = " + placementId);
        }
    }

    @Override
    public void onVideoAdPreLoadSuccess(String placementId) {
        // Objects.equals does no trimming, and a null key equals a null placement id.
        if (Objects.equals(adapter.keyConfig.fullscreenKey, placementId)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onLoadSuccess:" + Thread.currentThread());
            operatingClipboard.sendEvent("A_SigmobAd_FullscreenAd_readyDowanLoad", "");
        }
        if (Objects.equals(adapter.keyConfig.videoKey, placementId)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onLoadSuccess:" + Thread.currentThread());
            operatingClipboard.sendEvent("A_SigmobAd_VideoAd_readyDowanLoad", "");
        }
    }

    @Override
    public void onVideoAdPreLoadFail(String placementId) {
        if (Objects.equals(adapter.keyConfig.fullscreenKey, placementId)) {
            operatingClipboard.sendEvent("A_SigmobAd_FullscreenAd_onVideoAdPreLoadFail", "");
        }
        if (Objects.equals(adapter.keyConfig.videoKey, placementId)) {
            operatingClipboard.sendEvent("A_SigmobAd_VideoAd_onVideoAdPreLoadFail", "");
        }
    }

    @Override
    public void onVideoAdPlayStart(String placementId) {
        if (Objects.equals(adapter.keyConfig.fullscreenKey, placementId)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onAdShow");
            operatingClipboard.sendEvent("A_SigmobAde_FullScreenAd_adDisplayed", null);
            // The fullscreen path notifies last, while the video path below calls onVideoOpened
            // before logging.
            adapter.notifyFullscreenShown();
        }
        if (Objects.equals(adapter.keyConfig.videoKey, placementId)) {
            adapter.onVideoOpened();
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onAdShow");
            operatingClipboard.sendEvent("A_SigmobAd_VideoAd_onAdOpened", null);
        }
    }

    @Override
    public void onVideoAdPlayEnd(String placementId) {
        if (Objects.equals(adapter.keyConfig.fullscreenKey, placementId)) {
            operatingClipboard.sendEvent("A_SigmobAd_FullScreenAd_onFullscreenAdPlayEnd", null);
            // For the fullscreen placement, the end of play is reported separately from close.
            adapter.notifyFullscreenVideoEnd();
        }
        if (Objects.equals(adapter.keyConfig.videoKey, placementId)) {
            operatingClipboard.sendEvent("A_SigmobAd_FullScreenAd_onVideoAdPlayEnd", null);
            // This is the first of the two routes by which a video placement can reach
            // onVideoCompleted.
            adapter.onVideoCompleted();
        }
    }

    @Override
    public void onVideoAdClicked(String placementId) {
        if (Objects.equals(adapter.keyConfig.fullscreenKey, placementId)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onFullscreenAdClicked");
            operatingClipboard.sendEvent("A_SigmobAd_FullScreenAd_onAdClicked", null);
            adapter.notifyFullscreenClicked();
        }
        if (Objects.equals(adapter.keyConfig.videoKey, placementId)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onVideoAdClicked");
            operatingClipboard.sendEvent("A_SigmobAd_VideoAd_onAdClicked", null);
            adapter.onVideoClicked();
        }
    }

    @Override
    public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
        if (Objects.equals(adapter.keyConfig.fullscreenKey, placementId)) {
            operatingClipboard.sendEvent("A_SigmobAd_FullScreenAd_onClosed", null);
            // A single fullscreen close calls both handlers, onFullscreenClosed and then
            // onFullscreenDismissed.
            adapter.onFullscreenClosed();
            adapter.onFullscreenDismissed();
        }
        if (Objects.equals(adapter.keyConfig.videoKey, placementId)) {
            // Completion is reported before onVideoAdClosed. A full view can reach onVideoCompleted
            // from both this callback and onVideoAdPlayEnd.
            if (windRewardInfo.isComplete()) {
                Logger.log(adapter.logTag, adapter.logPrefix() + " video onVideoComplete " + placementId);
                operatingClipboard.sendEvent("A_SigmobAd_VideoAd_onVideoCompleted", null);
                adapter.onVideoCompleted();
            }
            // Called on every video close, complete or not, and after any completion call.
            adapter.onVideoAdClosed();
            operatingClipboard.sendEvent("A_SigmobAd_VideoAd_onVideoClosed", null);
        }
    }

    @Override
    public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
        // Here the video key is tested before the fullscreen key, the reverse order of the other
        // callbacks. With distinct keys, at most one block runs.
        if (Objects.equals(adapter.keyConfig.videoKey, placementId)) {
            // The Sigmob error code goes straight to the provider and also starts the event
            // detail: code 600 at time 300 gives "600_requestTime_300".
            adapter.onVideoLoadFailed(adapter.logPrefix(), windAdError.getErrorCode());
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onVideoLoadFail errorMsg:" + windAdError.getErrorCode());
            operatingClipboard.sendEvent("A_SigmobAd_VideoAd_onAdFailedToLoad", windAdError.getErrorCode() + "_requestTime_" + adapter.requestTime);
        }
        if (Objects.equals(adapter.keyConfig.fullscreenKey, placementId)) {
            adapter.notifyFullscreenLoadFailed(adapter.logPrefix(), windAdError.getErrorCode());
            operatingClipboard.sendEvent("A_SigmobAd_FullScreenAd_onError", windAdError.getErrorCode() + "_requestTime_" + adapter.requestTime);
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onVideoLoadFail errorMsg:" + windAdError.getErrorCode());
        }
    }

    @Override
    public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
        if (Objects.equals(adapter.keyConfig.fullscreenKey, placementId)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " fullscreen onShowFail=" + windAdError.getErrorCode());
            // Prefixing "" turns the int code into the string detail that sendEvent receives.
            operatingClipboard.sendEvent("A_SigmobAd_FullscreenAd_onAdShowFail", "" + windAdError.getErrorCode());
            adapter.notifyFullscreenShowFailed();
        }
        if (Objects.equals(adapter.keyConfig.videoKey, placementId)) {
            Logger.log(adapter.logTag, adapter.logPrefix() + " video onShowFail=" + windAdError.getErrorCode());
            operatingClipboard.sendEvent("A_SigmobAd_VideoAd_onAdShowFail", "" + windAdError.getErrorCode());
            // For video only, a show failure also sends a custom event through coOveOpti and
            // passes true to onVideoShowFailed, as the Mintegral listener does. The fullscreen
            // branch above does neither.
            coOveOpti.sendCustomEvent("OnShowVideoFailByLowMemorry");
            adapter.onVideoShowFailed(true);
        }
    }
}
