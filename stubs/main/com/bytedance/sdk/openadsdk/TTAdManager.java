package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Part of the Pangolin stand-in: builds the native that loads ads. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
