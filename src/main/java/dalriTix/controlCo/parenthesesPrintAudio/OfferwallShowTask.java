/*
 * Shows the first ready offerwall from AdProtocol.getOfferwallAds, in the list's order, when
 * AdProtocol.isVideoLoadReady is true; otherwise it only logs. It skips null entries, names
 * missing from adRegistry, and adapters that are not a BaseOfferwall or not ready.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import com.simplecreator.advertisement.BaseOfferwall;

import dalriTix.controlCo.util.log.Logger;

import java.util.ArrayList;

import ad.interstitial.AdAdapterBase;

final class OfferwallShowTask implements Runnable {

    @Override
    public void run() {
    	Logger.logInfo(OfferwallAdManager.TAG, "积分广告 start");
        if (AdProtocol.isVideoLoadReady()) {
            ArrayList<AdInfo> sortAdList=AdProtocol.getOfferwallAds();
            for (int i = 0; i < sortAdList.size(); i++) {
                AdInfo pAdInfo = sortAdList.get(i);
                if (pAdInfo!=null){
                    Logger.logDebug(OfferwallAdManager.TAG, "当前匹配的广告:"+pAdInfo.getAdName());
                    AdAdapterBase ad= AdProtocol.adRegistry.get(pAdInfo.getAdName());
                    if (ad instanceof BaseOfferwall&& ((BaseOfferwall) ad).IsOfferwallReady()) {
                        // The show is recorded on the AdInfo before the offerwall is displayed,
                        // and the loop stops after the first match.
                        pAdInfo.recordShown();
                        ((BaseOfferwall) ad).ShowOfferwallAd();
                        break;
                    }
                }

            }
        } else {
            Logger.logDebug(OfferwallAdManager.TAG, "ShowVideo error, no ready");
        }
    }
}
