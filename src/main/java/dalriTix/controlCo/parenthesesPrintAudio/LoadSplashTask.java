package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

/**
 * Logs the splash adapters LoadAdListTask set loading and whether each is ready yet.
 */
final class LoadSplashTask implements Runnable {
    final SplashManager splashManager;

    LoadSplashTask(SplashManager splashManager) {
        this.splashManager = splashManager;
    }

    @Override
    public void run() {
        for (AdAdapterBase ad : splashManager.ads.values()) {
            Logger.logInfo(SplashManager.logTag, "splash " + ad.getAdName() + " ready " + ad.isStartScreenReady());
        }
    }
}
