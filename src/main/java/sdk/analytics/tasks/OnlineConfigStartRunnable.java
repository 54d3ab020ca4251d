/*
 * Logs that an online-config update has started, when posted to the UI thread.
 */
package sdk.analytics.tasks;

import dalriTix.controlCo.util.log.Logger;

final class OnlineConfigStartRunnable implements Runnable {
    @Override
    public void run() {
        Logger.info("UMMobclickController", "updateOnlineConfig start");
    }
}
