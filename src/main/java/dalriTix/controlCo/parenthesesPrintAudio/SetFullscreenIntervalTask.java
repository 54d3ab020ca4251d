/*
 * Runnable that stores a seconds interval in InterstitialAdManager.intervalMs as milliseconds,
 * e.g. 30 becomes 30000.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

final class SetFullscreenIntervalTask implements Runnable {
    final int interval;
    SetFullscreenIntervalTask(int interval) {
        this.interval = interval;
    }

    @Override
    public void run() {
        InterstitialAdManager.intervalMs = interval * 1000;
    }
}
