/*
 * Picks and shows one splash ad, or closes the splash when none can be shown. After calling
 * AdProtocol.initOption2, it takes the server-ordered list from AdProtocol.getNativeAds. If that
 * list is null or empty, it falls back to the first ready adapter in splashManager.ads; otherwise
 * it tries the list in order and looks up each name in that map. The chosen adapter gets
 * onSplashInit with the manager before showSplash, and splashShown is set so the final check does
 * not close the splash.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import java.util.ArrayList;

import ad.interstitial.AdAdapterBase;

class StartScreenAdTask implements Runnable {
    final SplashManager splashManager;

    StartScreenAdTask(SplashManager splashManager) {
        this.splashManager = splashManager;
    }

    @Override
    public void run() {
        Logger.logInfo(SplashManager.logTag, "ShowStartSreenAd start");
        AdProtocol.initOption2();
        ArrayList<AdInfo> sortServiceAdList =AdProtocol.getNativeAds();
        Logger.logInfo(SplashManager.logTag, "ShowStartSreenAd start  sortServiceAdList==" + sortServiceAdList);
        if (sortServiceAdList == null || sortServiceAdList.size()<=0){
            // No server ordering: show the first splash ad that is ready
            if (splashManager.ads!=null) {
                Logger.logDebug(SplashManager.logTag, "startScreenAds is not null111 startScreenAds==" + splashManager.ads);
                for (AdAdapterBase baseAd : splashManager.ads.values()) {
                    if (baseAd != null && baseAd.isStartScreenReady()) {
                        Logger.logInfo(SplashManager.logTag, "ShowStartSreenAd start  baseAd==" + baseAd.getAdName());
                        baseAd.onSplashInit(splashManager);
                        baseAd.showSplash();
                        splashManager.splashShown = true;
                        break;
                    }
                }
            }
        }else{
            for (int i = 0; i < sortServiceAdList.size(); i++) {
                AdInfo pAdInfo = sortServiceAdList.get(i);
                Logger.logDebug(SplashManager.logTag, "ShowStartSreenAd 当前匹配的广告:pAdInfo==" +pAdInfo);
                if (pAdInfo!=null){
                    Logger.logDebug(SplashManager.logTag, "ShowStartSreenAd 当前匹配的广告:"+pAdInfo.getAdName()+"   getWeight=="+pAdInfo.getWeight());
                    AdAdapterBase baseAd = splashManager.ads.get(pAdInfo.getAdName());
                    // Names the map does not contain, and adapters that are not yet ready, are
                    // skipped in favour of the next entry.
                    if (baseAd != null && baseAd.isStartScreenReady()) {
                        Logger.logDebug(SplashManager.logTag, "ShowStartSreenAd 当前匹配的广告:1"+pAdInfo.getAdName());
                        baseAd.onSplashInit(splashManager);
                        baseAd.showSplash();
                        splashManager.splashShown = true;
                        break;
                    }
                }
            }
        }
        Logger.logWarn(SplashManager.logTag, "splashActivity is null isShow" + splashManager.splashShown);
        // This task never sets splashShown to false, so the value it had before the run also
        // counts here.
        if (!splashManager.splashShown) {
            Logger.logInfo(SplashManager.logTag, " 关闭插屏界面");
            splashManager.closeSplash();
        }
    }
}
