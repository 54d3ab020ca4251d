package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

/**
 * Stand-in for the Sigmob splash (outside code, not served by a registry): building it requests
 * the splash, which answers at once: presented then closed, or failed to present.
 */
public class WindSplashAD {
    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener listener) {
        String placementId = request.getPlacementId();
        WindAdError error = WindAds.loadError(placementId);
        if (error != null) {
            listener.onSplashAdFailToPresent(error, placementId);
            return;
        }
        listener.onSplashAdSuccessPresentScreen();
        listener.onSplashClosed();
    }
}
