/*
 * The user id and options are ignored here, while the Sigmob request keeps them for the ad fetch.
 */
package com.sigmob.windad.Splash;

import java.util.Map;

/** Stand-in for a Sigmob splash request (outside code): its placement and options. */
public class WindSplashAdRequest {
    private final String placementId;
    public boolean disableAutoHideAd;
    public int fetchDelay;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setDisableAutoHideAd(boolean disable) {
        disableAutoHideAd = disable;
    }

    public void setFetchDelay(int seconds) {
        fetchDelay = seconds;
    }
}
