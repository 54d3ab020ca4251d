package dalriTix.controlCo.parenthesesPrintAudio;

import ad.interstitial.AdAdapterBase;

/**
 * Shows the ready banners of the weighted adapters now, loading none.
 */
final class BannerForcedShowCheckTask implements Runnable {
    @Override
    public void run() {
        AdStateFlags.isBannerShowing = true;
        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
            if (ad.hasWeight() && ad.isBannerReady()) {
                ad.showAd(AdProtocol.activity);
            }
        }
    }
}
