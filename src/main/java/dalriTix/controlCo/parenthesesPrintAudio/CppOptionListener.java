package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn.CppSetOptionListener;

final class CppOptionListener implements CppSetOptionListener {
    @Override
    public void setAppCustomOptions() {
        Logger.d(AdProtocol.logTag, "isGetCppOption " + AdProtocol.optionsSet
                + " " + "FullscreenAd.isAlreadyInit " + FullscreenAd.isAlreadyInit
                + " " + "VideoAd.isAlreadyInit " + VideoAd.isAlreadyInit
                + " " + "BannerAd.isAlreadyInit " + BannerAd.isAlreadyInit);
        // 尚未初始化任何广告时执行一次初始化
        if (!AdProtocol.optionsSet
                && !FullscreenAd.isAlreadyInit
                && !VideoAd.isAlreadyInit
                && !BannerAd.isAlreadyInit) {
            AdProtocol.initOption2();
            AdProtocol.optionsSet = true;
        }
    }
}
