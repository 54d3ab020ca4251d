package com.sigmob.windad.rewardedVideo;

/** Stand-in for the Sigmob reward result (outside code): whether the video was watched through. */
public class WindRewardInfo {
    private final boolean complete;

    public WindRewardInfo(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
