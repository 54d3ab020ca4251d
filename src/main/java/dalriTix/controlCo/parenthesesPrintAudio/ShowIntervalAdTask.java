package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Always calls FullscreenAdController.show with true.
 */
final class ShowIntervalAdTask implements Runnable {
    @Override
    public void run() {
        FullscreenAdController.show(true);
    }
}
