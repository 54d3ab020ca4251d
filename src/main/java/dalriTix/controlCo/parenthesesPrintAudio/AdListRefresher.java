/*
 * Runnable that calls refresh on every AdInfo in the interstitial, rewarded, banner and offerwall
 * lists, then calls AdProtocol.disableAllWeights.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

final class AdListRefresher implements Runnable {
    @Override
    public void run() {
        AdProtocolBase.refreshAdList(AdProtocolBase.interstitialAds);
        AdProtocolBase.refreshAdList(AdProtocolBase.rewardedAds);
        AdProtocolBase.refreshAdList(AdProtocolBase.bannerAds);
        AdProtocolBase.refreshAdList(AdProtocolBase.offerwallAds);
        AdProtocol.disableAllWeights();
    }
}
