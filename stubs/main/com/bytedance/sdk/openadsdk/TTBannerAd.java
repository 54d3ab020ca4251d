package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the Pangolin SDK's banner type (outside code): only its interaction listener. */
public interface TTBannerAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
