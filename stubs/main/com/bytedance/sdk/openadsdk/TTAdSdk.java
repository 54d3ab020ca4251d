package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangolin SDK's entry point (outside code, not served by a registry): init keeps
 * the config it is given; the ad manager builds the natives that load ads.
 */
public final class TTAdSdk {
    static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
