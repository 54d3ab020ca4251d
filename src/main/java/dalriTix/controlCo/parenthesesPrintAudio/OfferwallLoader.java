/*
 * Runnable that walks AdProtocol's offerwall AdInfo list, looks each name up in the adapter
 * registry and calls Load on adapters that are BaseOfferwall. Null entries, unregistered names and
 * other adapter types are skipped.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import com.simplecreator.advertisement.BaseOfferwall;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

final class OfferwallLoader implements Runnable {
    @Override
    public void run() {
        Logger.logDebug(OfferwallAdManager.TAG, "Load OfferwallAd 1");
        for (AdInfo adInfo : AdProtocol.getOfferwallAds()) {
            Logger.logDebug(OfferwallAdManager.TAG, "Load baseAd==" + adInfo);
            if (adInfo == null) {
                continue;
            }

            Logger.logDebug(OfferwallAdManager.TAG, "Load baseAd.getAdName==" + adInfo.getAdName());
            // The lookup uses the exact AdInfo name as the registry key.
            AdAdapterBase ad = AdProtocol.adRegistry.get(adInfo.getAdName());
            if (ad == null) {
                continue;
            }

            Logger.logDebug(OfferwallAdManager.TAG, "Load baseAd  getAdName 1==" + ad.getAdName());
            if (ad instanceof BaseOfferwall) {

                Logger.logDebug(OfferwallAdManager.TAG, "Load baseAd  getAdName 2==" + ad.getAdName());
                ((BaseOfferwall) ad).Load();
            }
        }

    }
}
