package com.anythink.core.api;

/** Part of the TopOn stand-in: the load check the ad classes share. */
public final class Units {
    private Units() {
    }

    /** Null when an ad of this unit can be loaded, else the error the load answers with. */
    public static AdError loadError(String unitId) {
        if (!ATSDK.started()) {
            return new AdError("2002", "sdk not initialized");
        }
        if (unitId == null || unitId.isEmpty()) {
            return new AdError("2001", "no unit id");
        }
        return null;
    }
}
