package com.sigmob.windad.rewardedVideo;

import java.util.Map;

/** Stand-in for a Sigmob reward request (outside code): placement id, user id and options. */
public class WindRewardAdRequest {
    private final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
