package com.simplecreator.advertisement;

/**
 * An ad adapter that also runs an offerwall: the offerwall manager inits, loads, checks and shows
 * it through these calls.
 */
public interface BaseOfferwall {
    void Init();

    void Load();

    boolean IsOfferwallReady();

    void ShowOfferwallAd();
}
