/*
 * Receives the four splash callbacks from the SDK for one SigmobAdProvider, tagging each log line
 * with that provider's logTag and ad tag. Each callback sends its own event name, and only the
 * failure sends the numeric error code, turned into a string by concatenation. The closed flag is
 * the only provider state this listener changes.
 */
package ad.interstitial;

import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

/**
 * Splash callbacks log and send stats events; a close also marks the provider's splash closed.
 */
class SigmobSplashListener implements WindSplashADListener {

    /**
     * Set once in the constructor; supplies logTag, getAdTag and the splashClosed flag.
     */
    final SigmobAdProvider provider;

    SigmobSplashListener(SigmobAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onSplashAdSuccessPresentScreen() {
        Logger.d(provider.logTag, provider.getAdTag() + " onSplashAdSuccessPresentScreen 开屏展示了 ");
        // The open event passes null as its value, where click and close pass an empty string.
        operatingClipboard.sendEvent("A_SigmobAd_ScreenAd_onVideoOpen", null);
    }

    @Override
    public void onSplashAdFailToPresent(WindAdError windAdError, String s) {
        Logger.d(provider.logTag, provider.getAdTag() +
                " onSplashAdFailToPresent 开屏展示失败了 windAdError = " + windAdError.name()
                + " placementId");
        operatingClipboard.sendEvent("A_SigmobAd_ScreenAd_onError", "" + windAdError.getErrorCode());
    }

    @Override
    public void onSplashAdClicked() {
        Logger.d(provider.logTag, provider.getAdTag() + " onSplashAdClicked 开屏展示点击了");
        operatingClipboard.sendEvent("A_SigmobAd_ScreenAd_onClick", "");
    }

    @Override
    public void onSplashClosed() {
        Logger.d(provider.logTag, provider.getAdTag() + " onSplashClosed 开屏展示关闭了");
        operatingClipboard.sendEvent("A_SigmobAd_ScreenAd_onClose", "");
        // isSplashClosed on the provider reads this flag.
        provider.splashClosed = true;
    }
}
