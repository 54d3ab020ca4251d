package com.sigmob.windad;

import android.app.Activity;

/** Stand-in for the Sigmob SDK (outside code, not served by a registry): keeps the options it is started with. */
public class WindAds {
    private static final WindAds ADS = new WindAds();
    private WindAdOptions options;
    private WindConsentStatus consent;
    private boolean debug;

    public static WindAds sharedAds() {
        return ADS;
    }

    public void setDebugEnable(boolean debug) {
        this.debug = debug;
    }

    public void setUserGDPRConsentStatus(WindConsentStatus status) {
        consent = status;
    }

    public boolean startWithOptions(Activity activity, WindAdOptions options) {
        this.options = options;
        return true;
    }

    /** Part of the stand-in: the error a request answers with, null when it can load. */
    public static WindAdError loadError(String placementId) {
        if (ADS.options == null) {
            return WindAdError.ERROR_SIGMOB_NOT_INIT;
        }
        return placementId == null || placementId.isEmpty() ? WindAdError.ERROR_SIGMOB_PLACEMENT_EMPTY : null;
    }
}
