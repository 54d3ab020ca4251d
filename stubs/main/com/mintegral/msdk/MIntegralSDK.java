package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral SDK (outside code, not served by a registry): init keeps the
 * configuration map built from the app id and key; handlers load only after it.
 */
public class MIntegralSDK {
    static Map<String, String> configuration;

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> map, Context context) {
        configuration = map;
    }

    /** Part of the stand-in: the error text a load answers with, null when it can load. */
    public static String loadError(String unitId) {
        if (configuration == null) {
            return "sdk not initialized";
        }
        return unitId == null || unitId.isEmpty() ? "no unit id" : null;
    }
}
