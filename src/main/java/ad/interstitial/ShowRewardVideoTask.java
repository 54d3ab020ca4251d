/*
 * Wraps an adapter's showRewardVideoAd call as a Runnable so it can be posted to a handler or
 * executor, logging first.
 */
package ad.interstitial;

import dalriTix.controlCo.util.log.Logger;

class ShowRewardVideoTask implements Runnable {
    final AdAdapterBase adapter;

    ShowRewardVideoTask(AdAdapterBase parent) {
        adapter = parent;
    }

    @Override
    public void run() {
        Logger.d(adapter.logTag, adapter.getAdName() + " showVideo ");
        adapter.showRewardVideoAd();
    }
}
