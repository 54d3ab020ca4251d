package com.sigmob.windad;

/** Stand-in for the Sigmob error (outside code): an enum with a code. */
public enum WindAdError {
    ERROR_SIGMOB_NOT_INIT(600100),
    ERROR_SIGMOB_PLACEMENT_EMPTY(600101);

    private final int code;

    WindAdError(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
