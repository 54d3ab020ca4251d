/*
 * Runnable that starts a start-screen load only when the adapter's hasInit is true; otherwise it
 * just logs, and onLoadStartScreenStart is never called.
 */
package ad.interstitial;

import dalriTix.controlCo.util.log.Logger;

class LoadStartScreenTask implements Runnable {
    private final AdAdapterBase adapter;

    LoadStartScreenTask(AdAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.hasInit) {
            adapter.onLoadStartScreenStart(adapter.getAdTag());
            Logger.info(adapter.logTag, adapter.getAdTag() + " loadStartScreen");
            adapter.loadStartScreen();
        } else {
            // Nothing is retried or queued; the request is simply dropped.
            Logger.info(adapter.logTag, adapter.getAdTag() + " loadStartScreen failed:isHasInit:" + adapter.hasInit);
        }
    }
}
