package dalriTix.controlCo.parenthesesPrintAudio;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

/**
 * Adds the adapter's banner, hidden, to one shared full-screen container. The banner sits at the
 * bottom unless isAtTop is set.
 */
final class BannerLayoutTask implements Runnable {
    final AdAdapterBase adapter;

    BannerLayoutTask(AdAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (BannerState.params == null) {
            BannerState.params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // params and bannerContainer are created once and shared by every banner placed through
        // this task.
        BannerState.params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (!BannerState.isAtTop) {
            BannerState.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            BannerState.params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        Logger.logDebug(BannerState.LOG_TAG, "run: lastParams==" + BannerState.isAtTop);
        if (BannerState.bannerContainer == null) {
            BannerState.bannerContainer = new RelativeLayout(AdManager.context);
        }
        if (BannerState.isAtTop) {
            BannerState.bannerContainer.setGravity(Gravity.TOP);
        } else {
            BannerState.bannerContainer.setGravity(Gravity.BOTTOM);
        }
        if (adapter.isEnabled()) {
            adapter.setContext(AdManager.context);
            // If the banner view already has a parent, the exception is logged and the banner is
            // still hidden below.
            try {
                adapter.addBannerView(BannerState.bannerContainer, BannerState.params);
            } catch (IllegalStateException e) {
                Logger.logDebug(BannerState.LOG_TAG, "BannerView already has a parent");
            }
            adapter.hide();
        }
        // The flag makes sure the container is added to the content view only once.
        if (!BannerState.isContentViewAdded) {
            BannerState.isContentViewAdded = true;
            AdManager.context.addContentView(
                    BannerState.bannerContainer,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
