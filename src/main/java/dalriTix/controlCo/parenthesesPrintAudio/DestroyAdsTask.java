/*
 * Calls destroy on every adapter in AdProtocol.adRegistry; one exception ends the loop, so any
 * adapters after the failing one are skipped.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import ad.interstitial.AdAdapterBase;

final class DestroyAdsTask implements Runnable {

    @Override
    public void run() {
    		 try {
    		        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
    		            ad.destroy();
    		        }
             } catch (Exception e) {
                e.printStackTrace();
           }
      }
    
}
