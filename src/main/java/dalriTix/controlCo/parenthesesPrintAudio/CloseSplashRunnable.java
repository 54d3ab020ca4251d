/*
 * Runnable that calls closeSplash on the SplashManager given at construction, so the close can be
 * queued and run later.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

class CloseSplashRunnable implements Runnable {

    final SplashManager splashManager;

    CloseSplashRunnable(SplashManager manager) {
        splashManager = manager;
    }

    @Override
    public void run() {
        splashManager.closeSplash();
    }
}
