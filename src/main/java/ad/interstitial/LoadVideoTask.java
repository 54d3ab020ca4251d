/*
 * Runnable that, for one adapter, reports a load start under its ad tag, logs it, then calls
 * loadVideoAd, in that order.
 */
package ad.interstitial;

import dalriTix.controlCo.util.log.Logger;

class LoadVideoTask implements Runnable {
    final AdAdapterBase provider;

    LoadVideoTask(AdAdapterBase provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.onLoadStart(provider.getAdTag());
        Logger.d(provider.logTag, provider.getAdTag() + " loadVideo");
        provider.loadVideoAd();
    }
}
