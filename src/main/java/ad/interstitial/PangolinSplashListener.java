/*
 * Receives the result of a Pangolin splash ad request for a PangolinAdManager. An error or timeout
 * clears startScreenReady and reports load failure. A loaded ad reports success, sets
 * startScreenReady, keeps the ad's splash view on the manager and installs a
 * PangolinSplashInteractionListener for the ad's later events.
 */
package ad.interstitial;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class PangolinSplashListener implements TTAdNative.SplashAdListener{

    final PangolinAdManager adManager;

    PangolinSplashListener(PangolinAdManager adManager) {
        this.adManager = adManager;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix()+" loadSplashAd  onError: " + code+",message:"+ message);

        adManager.startScreenReady = false;

        adManager.onStartScreenLoadFailed(adManager.getLogPrefix());

        // The error code and message are joined with no separator before the request time is
        // added.
        operatingClipboard.sendEvent("A_Pangolin_onStartScreenAd_Error", code + message + "_requestTime_" + adManager.requestTime);
    }
    @MainThread
    @Override
    public void onTimeout() {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " loadSplashAd  onTimeout: ");

        adManager.startScreenReady = false;

        adManager.onStartScreenLoadFailed(adManager.getLogPrefix());

        operatingClipboard.sendEvent("A_Pangolin_onStartScreenAd_Timeout", null);
    }
    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " 开屏广告请求成功 ad==" + ad);

        // A null ad returns without touching startScreenReady or calling either manager callback,
        // so the manager hears of neither success nor failure for that request.
        if (ad == null) {
            return;
        }
        adManager.onStartScreenLoaded(adManager.getLogPrefix());

        operatingClipboard.sendEvent("A_Pangolin_onStartScreenAd_Received", null);

        adManager.startScreenReady = true;

        adManager.startScreenView = ad.getSplashView();
        // The interaction listener is given this listener, not the manager, and reaches the
        // manager through its adManager field.
        ad.setSplashInteractionListener(new PangolinSplashInteractionListener(this));
    }
}
