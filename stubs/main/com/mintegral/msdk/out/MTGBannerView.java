package com.mintegral.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

import com.mintegral.msdk.MIntegralSDK;

/** Stand-in for the Mintegral banner view (outside code, not served by a registry): a load answers at once. */
public class MTGBannerView extends FrameLayout {
    private String unitId;
    private BannerAdListener listener;

    public MTGBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        String error = MIntegralSDK.loadError(unitId);
        if (error != null) {
            listener.onLoadFailed(error);
        } else {
            listener.onLoadSuccessed();
        }
    }
}
