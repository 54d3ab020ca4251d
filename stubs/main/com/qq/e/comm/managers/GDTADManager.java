package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the GDT SDK's manager (outside code, not served by a registry): keeps the app id. */
public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }

    /** Part of the stand-in: the error a load answers with, null when it can load. */
    public static com.qq.e.comm.util.AdError loadError(String posId) {
        if (INSTANCE.appId == null) {
            return new com.qq.e.comm.util.AdError(2001, "sdk not initialized");
        }
        if (posId == null || posId.isEmpty()) {
            return new com.qq.e.comm.util.AdError(4001, "no pos id");
        }
        return null;
    }
}
