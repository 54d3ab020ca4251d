package com.anythink.banner.api;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.anythink.core.api.Units;

/**
 * Stand-in for TopOn's banner view (outside code, not served by a registry): a load answers at
 * once; the view itself is what the app puts on screen.
 */
public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;

    public ATBannerView(Activity activity) {
        super(activity);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = Units.loadError(unitId);
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onBannerLoaded();
        } else {
            listener.onBannerFailed(error);
        }
    }
}
