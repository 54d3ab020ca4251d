package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;

/**
 * Stand-in for the Mintegral interstitial video (outside code, not served by a registry): a load
 * answers at once (loaded, video loaded, or failed); a show of a ready ad plays it through
 * (shown, complete, closed).
 */
public class MTGInterstitialVideoHandler {
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        String error = MIntegralSDK.loadError(unitId);
        ready = error == null;
        if (error != null) {
            listener.onVideoLoadFail(error);
            return;
        }
        listener.onLoadSuccess(placementId, unitId);
        listener.onVideoLoadSuccess(placementId, unitId);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onShowFail("not ready");
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoComplete(placementId, unitId);
        listener.onAdCloseWithIVReward(true, 0);
        listener.onAdClose(true);
    }
}
