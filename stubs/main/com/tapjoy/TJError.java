package com.tapjoy;

/** Stand-in for the Tapjoy SDK's request error (outside code, not served by a registry). */
public class TJError {
    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
