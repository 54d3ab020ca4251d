/*
 * Wraps an AdAdapterBase as a Runnable whose run method calls the adapter's postAction.
 */
package ad.interstitial;

class PostedActionRunner implements Runnable {
    private final AdAdapterBase adapter;

    PostedActionRunner(AdAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.postAction();
    }
}
