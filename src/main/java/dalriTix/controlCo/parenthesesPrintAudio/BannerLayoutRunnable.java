package dalriTix.controlCo.parenthesesPrintAudio;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import callMemo.hooSubsRefactoring.devRegisterPair.entityPersistence;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import dalriTix.controlCo.util.log.Logger;

import java.util.Iterator;

import ad.interstitial.AdAdapterBase;

final class BannerLayoutRunnable implements Runnable {

    BannerLayoutRunnable() {
    }

    @Override
    public void run() {
        BannerAdManager.isInitialized = true;
        AdProtocol.activity = (entityPersistence) tagAssert.getActivity();
        // The layout is built only once. Later runs only refresh the activity and the initialized
        // flag.
        if ( BannerAdManager.bannerContainer == null) {
            if ( BannerAdManager.params == null) {
                // -2 is WRAP_CONTENT for width and height.
                BannerAdManager.params = new RelativeLayout.LayoutParams(-2, -2);
            }

            // 14 is CENTER_HORIZONTAL, 10 is ALIGN_PARENT_TOP and 12 is ALIGN_PARENT_BOTTOM.
            BannerAdManager.params.addRule(14);
            if (BannerAdManager.isAtTop) {
                BannerAdManager.params.addRule(10);
            } else {
                BannerAdManager.params.addRule(12);
            }

            Logger.warn( BannerAdManager.LOG_TAG, "run: lastParams==" + BannerAdManager.isAtTop);
            BannerAdManager.bannerContainer = new RelativeLayout(AdProtocol.activity);
            if (BannerAdManager.isAtTop) {
                // 48 is Gravity.TOP and 80 is Gravity.BOTTOM.
                BannerAdManager.bannerContainer.setGravity(48);
            } else {
                BannerAdManager.bannerContainer.setGravity(80);
            }

            Iterator<AdAdapterBase> iterator = AdProtocol.adRegistry.values().iterator();

            while(iterator.hasNext()) {
                AdAdapterBase adapter = iterator.next();
                if ( adapter.hasWeight() ) {
                    adapter.setActivity( AdProtocol.activity );

                    // A banner view still attached to another parent throws IllegalStateException.
                    // Catching it lets the remaining adapters still be attached.
                    try {
                        adapter.addBannerView(BannerAdManager.bannerContainer, BannerAdManager.params);
                    } catch (IllegalStateException e) {
                        Logger.warn( BannerAdManager.LOG_TAG, "BannerView already has a parent" );
                    }
                }

            }

            // This guard keeps the container from being added to the content view twice. -1 is
            // MATCH_PARENT.
            if (!BannerAdManager.isBannerAdded) {
                BannerAdManager.isBannerAdded = true;
                AdProtocol.activity.addContentView( BannerAdManager.bannerContainer, new ViewGroup.LayoutParams( -1, -1));
            }

        }
    }
}
