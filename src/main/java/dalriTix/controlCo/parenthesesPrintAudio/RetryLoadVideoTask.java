package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Asks VideoAd to load again (while video loading is delayed).
 */
final class RetryLoadVideoTask implements Runnable {
    @Override
    public void run() {
        VideoAd.loadVideo();
    }
}
