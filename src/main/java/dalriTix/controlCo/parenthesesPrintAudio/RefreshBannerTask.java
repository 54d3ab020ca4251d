package dalriTix.controlCo.parenthesesPrintAudio;

import ad.interstitial.AdAdapterBase;

/**
 * Loads the banners of the weighted adapters afresh.
 */
final class RefreshBannerTask implements Runnable {
    @Override
    public void run() {
        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
            if (ad.hasWeight()) {
                ad.refreshBanner();
            }
        }
    }
}
