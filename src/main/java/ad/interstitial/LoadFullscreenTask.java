/*
 * Runnable that calls onLoadFullscreenStart with the adapter's tag and then loadFullscreen, so the
 * start bookkeeping comes before the platform load.
 */
package ad.interstitial;

import dalriTix.controlCo.util.log.Logger;

class LoadFullscreenTask implements Runnable {
    private final AdAdapterBase adapter;

    LoadFullscreenTask(AdAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {

        Logger.info(adapter.logTag, adapter.getAdTag() + " loadFullscreen: ");
        adapter.onLoadFullscreenStart(adapter.getAdTag());
        adapter.loadFullscreen();
    }
}
