/*
 * Runnable that logs the current banner view, then calls onLoadBannerStart before the platform's
 * loadBanner; unlike the start-screen task, it makes no hasInit check.
 */
package ad.interstitial;

import dalriTix.controlCo.util.log.Logger;

class LoadBannerTask implements Runnable {
    private final AdAdapterBase adapter;

    LoadBannerTask(AdAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Logger.info(adapter.logTag, adapter.getAdTag() + " loadBanner:BannerViews= " + adapter.getBannerView());
        adapter.onLoadBannerStart(adapter.getAdTag());
        adapter.loadBanner();
    }
}
