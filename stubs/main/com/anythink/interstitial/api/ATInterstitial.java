package com.anythink.interstitial.api;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.Units;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TopOn's interstitial (outside code, not served by a registry): a load answers at
 * once; a show of a loaded ad plays it through (show, video start/end, close).
 */
public class ATInterstitial {
    private final String unitId;
    private ATInterstitialListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private boolean ready;

    public ATInterstitial(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Extras are stored but never read here, while TopOn hands them to the ad networks.
     */
    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.putAll(extra);
    }

    public void load() {
        AdError error = Units.loadError(unitId);
        ready = error == null;
        if (listener == null) {
            return;
        }
        if (ready) {
            listener.onInterstitialAdLoaded();
        } else {
            listener.onInterstitialAdLoadFail(error);
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(unitId);
        // All four callbacks fire synchronously inside show, unlike TopOn, where they follow the
        // ad's playback.
        if (listener != null) {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        }
    }
}
