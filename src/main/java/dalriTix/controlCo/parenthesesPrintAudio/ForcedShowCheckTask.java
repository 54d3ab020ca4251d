package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Shows a fullscreen when one is ready, else starts the loads.
 */
final class ForcedShowCheckTask implements Runnable {
    @Override
    public void run() {
        if (InterstitialAdManager.hasReadyAd()) {
            InterstitialAdManager.show(false);
        } else {
            new LoadAdsTask().run();
        }
    }
}
