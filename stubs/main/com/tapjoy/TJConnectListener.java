package com.tapjoy;

/** Stand-in for the Tapjoy SDK's connect listener (outside code, not served by a registry). */
public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
