/*
 * Listens to render and interaction events of a Pangolin (com.bytedance) express banner for a
 * PangolinAdManager. A successful render stores the view on the manager, attaches it to
 * bannerContainer when that container is visible, and reports load success. A render failure
 * reports load failure with the SDK's code, and showing clears bannerReady. Each callback also
 * passes an event name to operatingClipboard.sendEvent, and render results include the manager's
 * bannerRequestTime.
 */
package ad.interstitial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class PangolinBannerListener implements TTNativeExpressAd.ExpressAdInteractionListener{

    final PangolinAdManager adManager;

    PangolinBannerListener(PangolinAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " onBannerAdLoad  --onAdClicked ");

        operatingClipboard.sendEvent("A_Pangolin_BannerAd_OnAdClicked", null);
    }


    @Override
    public void onAdShow(View view, int i) {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " onBannerAdLoad  --onAdShow ");

        adManager.bannerReady = false;

        operatingClipboard.sendEvent("A_Pangolin_BannerAd_onAdShow", null);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " addBanner--onRenderFail  code==" + code + ",message:" + msg);

        // The SDK's render error code is passed straight through as the failure code.
        adManager.onBannerLoadFailed(adManager.getLogPrefix(),code);

        operatingClipboard.sendEvent("A_Pangolin_BannerAd_OnAdFailedToLoad", code + "_requestTime_" + adManager.bannerRequestTime);

    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        Logger.d(PangolinAdManager.TAG, adManager.getLogPrefix() + " addBanner--onRenderSuccess " + adManager.bannerContainer.getVisibility());
        operatingClipboard.sendEvent("A_Pangolin_BannerAd_OnAdReceived", "_requestTime_" + adManager.bannerRequestTime);
        // The view is stored even when the container is hidden, so the manager still holds the
        // latest rendered banner.
        adManager.bannerView = view;
        // only attach the rendered banner while its container is visible
        if (adManager.bannerContainer.getVisibility() == View.VISIBLE){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Clearing the container first leaves the new banner as its only child, so it does not
            // stack on top of the previous one.
            adManager.bannerContainer.removeAllViews();
            adManager.bannerContainer.addView(adManager.bannerView,layoutParams);
        }
        // Load success is reported whether or not the view was attached.
        adManager.onBannerLoadSuccess(adManager.getLogPrefix());
    }
}
