package ad.interstitial;

/**
 * Wraps adapter.postAction() so it can be queued wherever a Runnable is accepted.
 */
class PostedActionRunner implements Runnable {
    private final AdAdapterBase adapter;

    PostedActionRunner(AdAdapterBase adapter1) {
        this.adapter = adapter1;
    }

    @Override
    public void run() {
        this.adapter.postAction();
    }
}
