package com.anythink.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TopOn's ATSDK (outside code, not served by a registry): keeps the app id and key it
 * is started with and the custom map handed to it.
 */
public class ATSDK {
    public static String appId;
    public static String appKey;
    public static boolean debug;
    public static final Map<String, Object> customMap = new HashMap<>();

    public static void setNetworkLogDebug(boolean on) {
        debug = on;
    }

    public static void initCustomMap(Map<String, Object> map) {
        customMap.clear();
        customMap.putAll(map);
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    /** True once init was given an app id and key. */
    static boolean started() {
        return appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
    }
}
