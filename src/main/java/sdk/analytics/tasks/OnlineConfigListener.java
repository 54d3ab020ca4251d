/*
 * Handles Umeng online-configuration updates. Each received JSON payload is logged under the
 * UMMobclickControllerInit tag and reported as a custom onUpdateOnlineConfig event through
 * coOveOpti.
 */
package sdk.analytics.tasks;

import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;

import org.json.JSONObject;

final class OnlineConfigListener implements UmengOnlineConfigureListener {
    @Override
    public void onDataReceived(JSONObject data) {
        Logger.info("UMMobclickControllerInit", "onUpdateOnlineConfig=" + data);
        coOveOpti.sendCustomEvent("onUpdateOnlineConfig");
    }
}
