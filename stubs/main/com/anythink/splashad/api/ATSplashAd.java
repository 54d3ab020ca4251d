package com.anythink.splashad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.Units;

/**
 * Stand-in for TopOn's splash (outside code, not served by a registry): building it loads at
 * once; a loaded splash shows itself in the given container and dismisses itself when its
 * countdown ends.
 */
public class ATSplashAd {
    public static final long COUNTDOWN_MILLIS = 3000L;

    public ATSplashAd(Activity activity, final ViewGroup container, String unitId, final ATSplashAdListener listener) {
        AdError error = Units.loadError(unitId);
        if (error != null || container == null) {
            listener.onNoAdError(error != null ? error : new AdError("2003", "no container"));
            return;
        }
        listener.onAdLoaded();
        final View splashView = new View(activity);
        container.addView(splashView);
        final ATAdInfo info = new ATAdInfo(unitId);
        listener.onAdShow(info);
        listener.onAdTick(COUNTDOWN_MILLIS);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(splashView);
                listener.onAdDismiss(info);
            }
        }, COUNTDOWN_MILLIS);
    }
}
