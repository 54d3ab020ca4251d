/*
 * Handles interaction callbacks for a banner owned by PangolinAdManager. Clicks and shows are
 * logged at debug level under the manager's tag and recorded as events. Neither callback forwards
 * anything to the manager, and the view and int arguments go unused.
 */
package ad.interstitial;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTBannerAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

class PangolinBannerInteractionListener implements TTBannerAd.AdInteractionListener {
    final PangolinAdManager adapter;

    PangolinBannerInteractionListener(PangolinAdManager adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(View view, int i) {
        Logger.debug(PangolinAdManager.TAG, adapter.getAdTag() + " onBannerAdLoad  --onAdClicked ");
        operatingClipboard.sendEvent("A_Pangolin_BannerAd_OnAdClicked", null);
    }

    @Override
    public void onAdShow(View view, int i) {
        Logger.debug(PangolinAdManager.TAG, adapter.getAdTag() + " onBannerAdLoad  --onAdShow ");
        operatingClipboard.sendEvent("A_Pangolin_BannerAd_onAdShow", null);
    }
}
