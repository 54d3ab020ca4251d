package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Sigmob reward video (outside code, not served by a registry): one shared
 * instance serves every placement. A load answers at once (pre-loaded, loaded, or a load error);
 * a show of a ready placement plays it through (start, end, closed watched through).
 */
public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();
    private WindRewardedVideoAdListener listener;
    private final Set<String> ready = new HashSet<>();

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(WindRewardAdRequest request) {
        String placementId = request.getPlacementId();
        WindAdError error = WindAds.loadError(placementId);
        if (error != null) {
            listener.onVideoAdLoadError(error, placementId);
            return false;
        }
        ready.add(placementId);
        listener.onVideoAdPreLoadSuccess(placementId);
        listener.onVideoAdLoadSuccess(placementId);
        return true;
    }

    public boolean isReady(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            throw new IllegalArgumentException("placementId is empty");
        }
        return ready.contains(placementId);
    }

    public boolean show(Activity activity, WindRewardAdRequest request) {
        String placementId = request.getPlacementId();
        if (!ready.remove(placementId)) {
            return false;
        }
        listener.onVideoAdPlayStart(placementId);
        listener.onVideoAdPlayEnd(placementId);
        listener.onVideoAdClosed(new WindRewardInfo(true), placementId);
        return true;
    }
}
