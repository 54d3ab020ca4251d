/*
 * Builds the banner container on the UI thread. It marks banner setup as done, takes the current
 * activity and, when no container exists, creates one placed at the top or bottom according to
 * BannerAdManager.isAtTop. Each registered adapter with weight gets the activity and adds its
 * banner view into the container with the shared params. The container is then added over the
 * content view. When a container already exists, the run only refreshes the activity and the
 * initialized flag.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import callMemo.hooSubsRefactoring.devRegisterPair.GameTaskActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import dalriTix.controlCo.util.log.Logger;

import java.util.Iterator;

import ad.interstitial.AdAdapterBase;

final class BannerLayoutRunnable implements Runnable {

    BannerLayoutRunnable() {
    }

    @Override
    public void run() {
        // Set before the container check, so BannerAdManager.onCreate and onAdsLoaded lay the
        // banner out again from then on.
        BannerAdManager.isInitialized = true;
        AdProtocol.activity = (GameTaskActivity) tagAssert.getActivity();
        if ( BannerAdManager.bannerContainer == null) {
            if ( BannerAdManager.params == null) {
                BannerAdManager.params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            BannerAdManager.params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            if (BannerAdManager.isAtTop) {
                BannerAdManager.params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                BannerAdManager.params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }

            Logger.warn( BannerAdManager.LOG_TAG, "run: lastParams==" + BannerAdManager.isAtTop);
            BannerAdManager.bannerContainer = new RelativeLayout(AdProtocol.activity);
            if (BannerAdManager.isAtTop) {
                BannerAdManager.bannerContainer.setGravity(Gravity.TOP);
            } else {
                BannerAdManager.bannerContainer.setGravity(Gravity.BOTTOM);
            }

            Iterator<AdAdapterBase> iterator = AdProtocol.adRegistry.values().iterator();

            while(iterator.hasNext()) {
                AdAdapterBase adapter = iterator.next();
                if ( adapter.hasWeight() ) {
                    adapter.setActivity( AdProtocol.activity );

                    try {
                        // A view still attached to an earlier parent throws IllegalStateException;
                        // it is logged and the loop moves on to the next adapter.
                        adapter.addBannerView(BannerAdManager.bannerContainer, BannerAdManager.params);
                    } catch (IllegalStateException e) {
                        Logger.warn( BannerAdManager.LOG_TAG, "BannerView already has a parent" );
                    }
                }

            }

            // This guard keeps the container from being added to the content view twice.
            if (!BannerAdManager.isBannerAdded) {
                BannerAdManager.isBannerAdded = true;
                // MATCH_PARENT lets the container span the screen, so its gravity can pin the
                // banner to the top or bottom edge.
                AdProtocol.activity.addContentView( BannerAdManager.bannerContainer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

        }
    }
}
