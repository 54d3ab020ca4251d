/*
 * Logs a start message and calls load on every adapter in AdProtocol.adRegistry, in the map's
 * iteration order.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

final class LoadAdsTask implements Runnable {

    @Override
    public void run() {
    	Logger.logInfo(InterstitialAdManager.LOG_TAG, "Load start");
        for (AdAdapterBase ad : AdProtocol.adRegistry.values())
            ad.load();
    }
    
}
