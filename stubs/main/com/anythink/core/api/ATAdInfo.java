package com.anythink.core.api;

/** Stand-in for TopOn's ATAdInfo (outside code): the unit an ad came from. */
public class ATAdInfo {
    private final String unitId;

    public ATAdInfo(String unitId) {
        this.unitId = unitId;
    }

    public String printInfo() {
        return "ATAdInfo{unitId=" + unitId + "}";
    }
}
