package dalriTix.controlCo.parenthesesPrintAudio;

import ad.interstitial.AdAdapterBase;

/**
 * The game wants a banner: the weighted adapters show theirs when ready and load otherwise (a
 * banner that loads later shows itself).
 */
final class LoadCheckBannerTask implements Runnable {
    @Override
    public void run() {
        AdStateFlags.isBannerShowing = true;
        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
            if (ad.hasWeight()) {
                if (ad.isBannerReady()) {
                    ad.showAd(AdProtocol.activity);
                } else {
                    ad.loadAd(AdProtocol.activity);
                }
            }
        }
    }
}
