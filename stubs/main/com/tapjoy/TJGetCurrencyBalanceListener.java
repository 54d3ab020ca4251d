package com.tapjoy;

/** Stand-in for the Tapjoy SDK's currency total listener (outside code, not served by a registry). */
public interface TJGetCurrencyBalanceListener {
    void onGetCurrencyBalanceResponse(String currencyName, int balance);

    void onGetCurrencyBalanceResponseFailure(String error);
}
