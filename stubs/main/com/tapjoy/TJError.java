package com.tapjoy;

/** Stand-in for the Tapjoy SDK's request error (outside code, not served by a registry). */
public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
