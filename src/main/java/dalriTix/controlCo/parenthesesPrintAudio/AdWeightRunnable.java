package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import sdk.ad.core.base.BaseAd;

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
            AdInfo adInfo2 = AdManager.findOrCreateAdInfo(AdManager.serviceAdList, adType);
            adInfo2.setWeight(weight);
            Logger.warn(BaseAdManager.logTag,"SetAdViewWeight  serviceAdList==: "+AdManager.serviceAdList);
            // Only the service list is saved. The other lists keep the weight in memory only.
            if(AdManager.serviceAdList != null){
                BaseAdManager.saveAdList(AdManager.serviceAdList);
            }

            AdInfo adInfo = AdManager.findOrCreateAdInfo(AdManager.interstitialAds, adType);
            adInfo.setWeight(weight);

            AdManager.findOrCreateAdInfo(AdManager.rewardedAds, adType).setWeight(weight);

            AdManager.findOrCreateAdInfo(AdManager.bannerAds, adType).setWeight(weight);

            AdInfo adInfo3 = AdManager.findOrCreateAdInfo(AdManager.offerwallAds, adType);
            adInfo3.setWeight(weight);
            // Only the registered ad of the offerwall entry is switched on or off here.
            BaseAd baseAd = AdManager.adRegistry.get(adInfo3.getAdId());
            if(baseAd != null){
                if(adInfo3.getWeight()>0){
                    Logger.warn(BaseAdManager.logTag,"setWeightHas   adname :"+baseAd.getAdName());
                    // Load and show run only when the ad goes from unweighted to weighted. An ad
                    // that is already weighted is left alone.
                    if(!baseAd.hasWeight()){
                        baseAd.setWeightEnabled(true);
                        BannerAdManager.initBanner(baseAd);
                        baseAd.loadAd(BaseAdManager.activity);
                        baseAd.showAd(BaseAdManager.activity);
                    }
                }else {
                    Logger.warn(BaseAdManager.logTag,"setWeightHas f  adname :"+baseAd.getAdName());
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
