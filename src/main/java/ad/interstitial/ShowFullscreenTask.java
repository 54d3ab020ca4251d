/*
 * Runnable that logs and then calls the adapter's showFullscreen; readiness checks are left to
 * that method, as in MintegralAdapter.
 */
package ad.interstitial;

import dalriTix.controlCo.util.log.Logger;

class ShowFullscreenTask implements Runnable {
    private final AdAdapterBase adapter;

    ShowFullscreenTask(AdAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Logger.info(adapter.logTag, adapter.getAdTag() + " showFullscreen ");

        adapter.showFullscreen();
    }
}
