package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

final class AdWeightRunnable implements Runnable {

    final String adType;

    final int weight;

    AdWeightRunnable(String adType, int weight) {
        this.adType = adType;
        this.weight = weight;
    }

    @Override
    public void run() {
        try{
            // The same weight goes into every ad list, creating an entry for adType where one is
            // missing, so all ad kinds stay in step.
            AdInfo adInfo2 = AdProtocol.findOrCreateAdInfo(AdProtocol.serviceAdList, adType);
            adInfo2.setWeight(weight);
            Logger.warn(AdProtocol.logTag,"SetAdViewWeight  serviceAdList==: "+AdProtocol.serviceAdList);
            // Only the service list is saved. The other lists keep the weight in memory only.
            if(AdProtocol.serviceAdList != null){
                AdProtocol.saveAdList(AdProtocol.serviceAdList);
            }

            AdInfo adInfo = AdProtocol.findOrCreateAdInfo(AdProtocol.interstitialAds, adType);
            adInfo.setWeight(weight);

            AdProtocol.findOrCreateAdInfo(AdProtocol.rewardedAds, adType).setWeight(weight);

            AdProtocol.findOrCreateAdInfo(AdProtocol.bannerAds, adType).setWeight(weight);

            AdInfo adInfo3 = AdProtocol.findOrCreateAdInfo(AdProtocol.offerwallAds, adType);
            adInfo3.setWeight(weight);
            // Only the registered ad of the offerwall entry is switched on or off here.
            AdAdapterBase baseAd = AdProtocol.adRegistry.get(adInfo3.getAdId());
            if(baseAd != null){
                if(adInfo3.getWeight()>0){
                    Logger.warn(AdProtocol.logTag,"setWeightHas   adname :"+baseAd.getAdName());
                    // Load and show run only when the ad goes from unweighted to weighted. An ad
                    // that is already weighted is left alone.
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
            // A failure stops the remaining updates, so lists updated before it keep the new
            // weight.
            e.printStackTrace();
            Logger.warn("测试",e.getMessage());
        }
    }

}
