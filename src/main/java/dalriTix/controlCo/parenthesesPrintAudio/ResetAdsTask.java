/*
 * Calls reset on every registered adapter, then clears AdStateFlags.isSplashShowing; the banner
 * flag is left as it is.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import ad.interstitial.AdAdapterBase;

final class ResetAdsTask implements Runnable {

    @Override
    public void run() {
        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
            ad.reset();
        }
        AdStateFlags.isSplashShowing = false;
    }
}
