/*
 * Clears both AdStateFlags flags and calls hide on every adapter in AdProtocol.adRegistry, with no
 * logging per adapter and no adapter left out.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

final class HideNoFacebookBannerTask implements Runnable {

    @Override
    public void run() {
        Logger.logDebug("测试", "隐藏 HideNoFacebook banner广告>>>");
        AdStateFlags.isSplashShowing = false;
        AdStateFlags.isBannerShowing = false;
        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
            ad.hide();
        }
    }
}
