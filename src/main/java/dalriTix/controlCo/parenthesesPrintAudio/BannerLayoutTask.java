/*
 * Places an adapter's banner view into a shared full-screen RelativeLayout, centred horizontally
 * and pinned to the top or bottom edge according to BannerAdManager.isAtTop. The layout params and
 * the container are static fields on BannerAdManager, so they are built on the first run and
 * reused after that. The container is attached to the activity's content only once, guarded by
 * BannerAdManager.isBannerAdded. The task reads AdProtocol.activity, so that field must be set
 * before it runs.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

final class BannerLayoutTask implements Runnable {
    final AdAdapterBase adapter;

    BannerLayoutTask(AdAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (BannerAdManager.params == null) {
            BannerAdManager.params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        BannerAdManager.params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The opposite alignment rule is removed first because the params object is shared across
        // runs; without that, a banner moved from top to bottom would keep both rules.
        if (!BannerAdManager.isAtTop) {
            BannerAdManager.params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            BannerAdManager.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            BannerAdManager.params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            BannerAdManager.params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        Logger.logDebug(BannerAdManager.LOG_TAG, "run: lastParams==" + BannerAdManager.isAtTop);
        if (BannerAdManager.bannerContainer == null) {
            BannerAdManager.bannerContainer = new RelativeLayout(AdProtocol.activity);
        }
        if (BannerAdManager.isAtTop) {
            BannerAdManager.bannerContainer.setGravity(Gravity.TOP);
        } else {
            BannerAdManager.bannerContainer.setGravity(Gravity.BOTTOM);
        }
        if (adapter.hasWeight()) {
            adapter.setActivity(AdProtocol.activity);
            // Adding a view that already has a parent throws IllegalStateException, so the
            // exception is caught and a repeated run only logs it.
            try {
                adapter.addBannerView(BannerAdManager.bannerContainer, BannerAdManager.params);
            } catch (IllegalStateException e) {
                Logger.logDebug(BannerAdManager.LOG_TAG, "BannerView already has a parent");
            }
            adapter.hide();
        }
        if (!BannerAdManager.isBannerAdded) {
            BannerAdManager.isBannerAdded = true;
            AdProtocol.activity.addContentView(
                    BannerAdManager.bannerContainer,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
