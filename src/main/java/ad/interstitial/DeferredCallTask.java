/*
 * Runnable wrapper that calls the adapter's runDeferred whenever it is run.
 */
package ad.interstitial;

class DeferredCallTask implements Runnable {
    private final AdAdapterBase adapter;

    DeferredCallTask(AdAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.runDeferred();
    }
}
