/*
 * Callback that, when notified of a data update, logs and then calls
 * AdProtocolBase.logAdTypesFromServer to report the ad types sent by the server.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn.DataUpdateCallback;

final class DataUpdateListener implements DataUpdateCallback {

    @Override
    public void onDataUpdated(String domainHash) {
        Logger.logDebug("获得数据", "收到通知更新了，开始获取数据");
        AdProtocolBase.logAdTypesFromServer();
    }
}
