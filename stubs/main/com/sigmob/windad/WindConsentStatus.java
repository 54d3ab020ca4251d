package com.sigmob.windad;

/** Stand-in for the Sigmob consent status (outside code). */
public enum WindConsentStatus {
    UNKNOWN, ACCEPT, DENIED
}
