package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the KuaiShou ad SDK's entry point (outside code, not served by a registry): init
 * keeps its config; the load manager loads ads only after it.
 */
public final class KsAdSDK {
    static SdkConfig config;

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
