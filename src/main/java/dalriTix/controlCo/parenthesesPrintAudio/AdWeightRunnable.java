/*
 * Applies one ad network's weight to the service, interstitial, rewarded, banner and offerwall
 * lists held by AdProtocol, then acts on the adapter registered under the offerwall entry's id. A
 * positive weight switches on an adapter that had none, lays it into the banner container through
 * BannerAdManager, then loads and shows it. A weight of zero or less switches it off. Any
 * exception is caught and logged, so the thread that runs this task carries on.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

final class AdWeightRunnable implements Runnable {

    final String adName;

    final int weight;

    AdWeightRunnable(String adName, int weight) {
        this.adName = adName;
        this.weight = weight;
    }

    @Override
    public void run() {
        try{
            // The same weight goes into every ad list, creating an entry for adName where one is
            // missing, so all ad kinds stay in step.
            AdInfo serviceInfo = AdProtocol.findOrCreateAdInfo(AdProtocol.serviceAdList, adName);
            serviceInfo.setWeight(weight);
            Logger.warn(AdProtocol.logTag,"SetAdViewWeight  serviceAdList==: "+AdProtocol.serviceAdList);
            // Only the service list is saved here; the other four lists change in memory only.
            if(AdProtocol.serviceAdList != null){
                AdProtocol.saveAdList(AdProtocol.serviceAdList);
            }

            AdInfo interstitialInfo = AdProtocol.findOrCreateAdInfo(AdProtocol.interstitialAds, adName);
            interstitialInfo.setWeight(weight);

            AdProtocol.findOrCreateAdInfo(AdProtocol.rewardedAds, adName).setWeight(weight);

            AdProtocol.findOrCreateAdInfo(AdProtocol.bannerAds, adName).setWeight(weight);

            AdInfo offerwallInfo = AdProtocol.findOrCreateAdInfo(AdProtocol.offerwallAds, adName);
            offerwallInfo.setWeight(weight);
            AdAdapterBase baseAd = AdProtocol.adRegistry.get(offerwallInfo.getAdId());
            if(baseAd != null){
                // The weight just set is read back, so a value above zero enables the adapter and
                // one of zero or below disables it.
                if(offerwallInfo.getWeight()>0){
                    Logger.warn(AdProtocol.logTag,"setWeightHas   adname :"+baseAd.getAdName());
                    // An adapter that already has weight is left alone, so repeated calls with a
                    // positive weight don't lay it out, load it and show it a second time.
                    if(!baseAd.hasWeight()){
                        baseAd.setWeightEnabled(true);
                        BannerAdManager.initBanner(baseAd);
                        baseAd.loadAd(AdProtocol.activity);
                        baseAd.showAd(AdProtocol.activity);
                    }
                }else {
                    Logger.warn(AdProtocol.logTag,"setWeightHas f  adname :"+baseAd.getAdName());
                    baseAd.setWeightEnabled(false);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            Logger.warn("测试",e.getMessage());
        }
    }

}
