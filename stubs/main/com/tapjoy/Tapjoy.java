package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

/**
 * Stand-in for the Tapjoy SDK's entry class (outside code, not served by a registry): connects
 * with an SDK key, hands out placements and reports the user's currency total, which it keeps in
 * {@link #currencyBalance} (the total the Tapjoy server holds for the user; a run raises it as a
 * completed offer would).
 */
public class Tapjoy {
    public static int currencyBalance;
    public static String currencyName = "coins";
    private static boolean connected;

    /** Connects at once when given an SDK key, and answers the listener. */
    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags,
            TJConnectListener listener) {
        connected = context != null && sdkKey != null && !sdkKey.isEmpty();
        if (listener != null) {
            if (connected) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        }
        return connected;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    /** Answers with the current total; without a connection the request fails. */
    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        if (!connected) {
            listener.onGetCurrencyBalanceResponseFailure("not connected");
            return;
        }
        listener.onGetCurrencyBalanceResponse(currencyName, currencyBalance);
    }
}
