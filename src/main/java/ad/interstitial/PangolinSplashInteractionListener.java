/*
 * Handles clicks, impressions, skips and countdown ends of a loaded Pangolin splash ad. It reaches
 * the PangolinAdManager through the PangolinSplashListener that created it. Each callback passes
 * its own event name to operatingClipboard.sendEvent. Skip and countdown end both call the
 * manager's onSplashClosed, while click and show only log and send.
 */
package ad.interstitial;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class PangolinSplashInteractionListener implements TTSplashAd.AdInteractionListener{

    final PangolinSplashListener splashListener;


    PangolinSplashInteractionListener(PangolinSplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.d(PangolinAdManager.TAG, splashListener.adManager.getLogPrefix() + " onAdClicked 开屏广告点击");
        operatingClipboard.sendEvent("A_Pangolin_onStartScreenAd_onClick", null);
    }
    @Override
    public void onAdShow(View view, int type) {
        operatingClipboard.sendEvent("A_Pangolin_onStartScreenAd_Show", null);
        Logger.d(PangolinAdManager.TAG, splashListener.adManager.getLogPrefix() + " onAdShow 开屏广告展示");
    }


    @Override
    public void onAdSkip() {
        operatingClipboard.sendEvent("A_Pangolin_onStartScreenAd_Skip", null);
        Logger.d(PangolinAdManager.TAG, splashListener.adManager.getLogPrefix() + " onAdSkip  开屏广告跳过");
        // A skip ends the splash the same way a finished countdown does; only the event names
        // differ.
        splashListener.adManager.onSplashClosed();
    }
    @Override
    public void onAdTimeOver() {

        operatingClipboard.sendEvent("A_Pangolin_onStartScreenAd_onClose", null);
        Logger.d(PangolinAdManager.TAG, splashListener.adManager.getLogPrefix() + " onAdTimeOver  开屏广告倒计时结束");
        splashListener.adManager.onSplashClosed();
    }
}
