package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Always calls InterstitialAdManager.show with true.
 */
final class ShowVideoTask implements Runnable {
    @Override
    public void run() {
        InterstitialAdManager.show(true);
    }
}
