/*
 * Rebuilds the splash manager's ad map and starts loading only the ads that have a positive weight
 * in a JSON weight map saved in shared preferences. The map is cleared and refilled by
 * AdProtocol.loadAdClasses. Each adapter's name is then looked up in the parsed weights, and a
 * missing entry or a weight of zero or less leaves that ad unloaded.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import dalriTix.controlCo.util.log.Logger;

import java.util.HashMap;

import ad.interstitial.AdAdapterBase;

class LoadAdListTask implements Runnable {
    final SplashManager splashManager;
    final Activity activity;

    LoadAdListTask(SplashManager splashManager, Activity activity) {
        this.splashManager = splashManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        splashManager.ads.clear();
        AdProtocol.loadAdClasses(splashManager.ads);

        SharedPreferences prefs = splashManager.activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        String value;
        try {
            value = prefs.getString(AdProtocolBase.serviceAdListKey, null);
        } catch (Exception e) {
            e.printStackTrace();
            value = prefs.getAll().get(AdProtocolBase.serviceAdListKey).toString();
        }
        Logger.logDebug(SplashManager.logTag, "getAdList: value==" + value);
        HashMap<String, Integer> weights = JSON.parseObject(value, HashMap.class);
        // A null or empty weight map means no ad is loaded.
        if (weights != null && !weights.isEmpty()) {
            for (AdAdapterBase ad : splashManager.ads.values()) {
                Integer weightValue = weights.get(ad.getAdName());
                Logger.logInfo(SplashManager.logTag, "ad is " + ad.getAdName() + ",weight is " + weightValue);
                if (weightValue != null && weightValue > 0) {
                    ad.loadAd(activity);
                }
            }
        }
    }
}
