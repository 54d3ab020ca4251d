package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Refreshes every list except nativeAds, then calls disableAllWeights.
 */
final class AdListRefresher implements Runnable {
    @Override
    public void run() {
        enumFieldLit.refreshAdList(enumFieldLit.interstitialAds);
        enumFieldLit.refreshAdList(enumFieldLit.rewardedAds);
        enumFieldLit.refreshAdList(enumFieldLit.bannerAds);
        enumFieldLit.refreshAdList(enumFieldLit.offerwallAds);
        AdProtocol.disableAllWeights();
    }
}
