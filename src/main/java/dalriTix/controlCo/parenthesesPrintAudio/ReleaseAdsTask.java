/*
 * Walks the ad registry once and has each adapter free its ad, with no weight check.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import ad.interstitial.AdAdapterBase;

/**
 * Calls release on every registered ad.
 */
final class ReleaseAdsTask implements Runnable {

    @Override
    public void run() {
        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
            ad.release();
        }
    }
}
