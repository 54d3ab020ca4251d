package sdk.analytics.tasks;

import android.app.Activity;

import com.tenjin.android.TenjinSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import dalriTix.controlCo.util.log.Logger;
import sdk.core.util.lifecycle.AppLifecycle;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

final class SdkInitTask implements Runnable {
    final Activity activity;
    SdkInitTask(Activity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // This is the Umeng session length in milliseconds. 60000 stays when the config value is
        // missing or is not an integer.
        int sessionTime = 60000;
        // Only this parse is guarded. An exception from any later step ends the task and skips the
        // steps after it.
        try{
            sessionTime = Integer.valueOf(tagAs.getConfig("umeng_current_sessiontime"));
        }catch (Exception e){
            e.printStackTrace();
            Logger.log(operatingClipboard.logTag, e.getMessage());
        }
        Logger.log("测试", "sestionTme "+sessionTime);

        operatingClipboard.initOAIDSDK(activity);
        operatingClipboard.initUmeng(activity);
        // The session length is applied only after Umeng has been initialised.
        MobclickAgent.setSessionContinueMillis(sessionTime);

        // TalkingData is initialised only when it is not started yet.
        if (!tagAs.talkingDataReady)
        {
            operatingClipboard.initWelriTix(activity);
        }
        /*Kochava config*/
        operatingClipboard.initKochava(activity);
        /*初始化热云*/
        operatingClipboard.initReyun(activity);
        operatingClipboard.initGameAnalytics(activity);

        /* init  Tenjin */

        final String apiKey = tagAs.getConfig("tenjin_appkey");
        // The Tenjin key comes from the config, and the timezone parameter is opted out before
        // connecting.
        final TenjinSDK tenjin = TenjinSDK.getInstance(activity, apiKey);
        Logger.log("测试","初始化tenjin");
        tenjin.optOutParams(new String[]{"timezone"});

        tenjin.connect();
        // The deferred deeplink callback is registered only after connect.
        tenjin.getDeeplink(new DeferredDeeplinkCallback(this));

        //init onlineConfig
        OnlineConfigAgent.getInstance().setOnlineConfigListener(operatingClipboard.onlineConfigListener);
        AppLifecycle.getInstance().addOnAppExitListener(operatingClipboard.appExitListener);
        new tagAs().setExitListener(operatingClipboard.exitListener);
    }
}
