/*
 * A Runnable that logs, then calls the adapter's onStartScreenShow, so the show step can be handed
 * to any code that runs Runnables.
 */
package ad.interstitial;

import dalriTix.controlCo.util.log.Logger;

class ShowStartScreenTask implements Runnable {
    final AdAdapterBase adapter;
    ShowStartScreenTask(AdAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Logger.debug(this.adapter.logTag, this.adapter.getAdTag() + " showStartScreen ");
        this.adapter.onStartScreenShow();
    }
}
