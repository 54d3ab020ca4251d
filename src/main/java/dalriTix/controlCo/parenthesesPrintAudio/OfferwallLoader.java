package dalriTix.controlCo.parenthesesPrintAudio;

import com.simplecreator.advertisement.BaseOfferwall;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

/**
 * Calls Load on each offerwall adapter in the order getOfferwallAds returns. Null entries, names
 * without a registered adapter and adapters that are not BaseOfferwall are skipped.
 */
final class OfferwallLoader implements Runnable {
    @Override
    public void run() {
        Logger.logDebug(OfferwallAdManager.TAG, "Load OfferwallAd 1");
        for (AdInfo baseAd : AdProtocol.getOfferwallAds()) {
            Logger.logDebug(OfferwallAdManager.TAG, "Load baseAd==" + baseAd);
            if (baseAd == null) {
                continue;
            }

            Logger.logDebug(OfferwallAdManager.TAG, "Load baseAd.getAdName==" + baseAd.getAdName());
            AdAdapterBase bAd = AdProtocol.adRegistry.get(baseAd.getAdName());
            if (bAd == null) {
                continue;
            }

            Logger.logDebug(OfferwallAdManager.TAG, "Load baseAd  getAdName 1==" + bAd.getAdName());
            if (bAd instanceof BaseOfferwall) {

                Logger.logDebug(OfferwallAdManager.TAG, "Load baseAd  getAdName 2==" + bAd.getAdName());
                ((BaseOfferwall) bAd).Load();
            }
        }

    }
}
