/*
 * Clears both AdStateFlags flags, then calls hide on every registered adapter and logs each
 * adapter name as it goes.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

final class HideBannerAdTask implements Runnable {

    @Override
    public void run() {
        Logger.logDebug("测试", "隐藏 banner广告>>>");
        AdStateFlags.isSplashShowing = false;
        AdStateFlags.isBannerShowing = false;
        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
            Logger.logDebug("测试", "ad hide " +ad.getAdName());
            ad.hide();
        }
    }
}
