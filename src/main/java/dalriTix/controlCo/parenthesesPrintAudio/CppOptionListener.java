/*
 * Callback that AdProtocol.onAppCreate installs through CppOptionBridge. When setAppCustomOptions
 * is called, it runs AdProtocol.initOption2 only while no interstitial, video or banner part has
 * initialized and it has not run before.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn.CppSetOptionListener;

final class CppOptionListener implements CppSetOptionListener {
    @Override
    public void setAppCustomOptions() {
        Logger.d(AdProtocol.logTag, "isGetCppOption " + AdProtocol.optionsSet
                + " " + "InterstitialAdManager.isInitialized " + InterstitialAdManager.isInitialized
                + " " + "VideoAd.isAlreadyInit " + VideoAd.isAlreadyInit
                + " " + "BannerAdManager.isInitialized " + BannerAdManager.isInitialized);
        // 尚未初始化任何广告时执行一次初始化
        if (!AdProtocol.optionsSet
                && !InterstitialAdManager.isInitialized
                && !VideoAd.isAlreadyInit
                && !BannerAdManager.isInitialized) {
            AdProtocol.initOption2();
            // Set after the call, so an exception from initOption2 leaves the flag false and a
            // later callback tries again.
            AdProtocol.optionsSet = true;
        }
    }
}
