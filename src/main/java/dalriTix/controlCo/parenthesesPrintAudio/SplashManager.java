/*
 * Singleton splash controller whose posted tasks each get this instance, so they share its ads map
 * and activity. onSplashInit clears the destroyed flag and posts LoadAdListTask on the activity's
 * UI thread. loadSplashAd marks the splash as showing and posts LoadSplashTask. showSplashAd
 * schedules StartScreenAdTask and CloseSplashRunnable on the main looper. closeSplash marks the
 * splash finished, starts an activity through an implicit intent whose action is the package name,
 * finishes the splash activity and destroys the adapters in ads.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import dalriTix.controlCo.util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import ad.interstitial.AdAdapterBase;

public class SplashManager extends AbstractSplashHandler {
    static final String logTag = "dalriTix.controlCo.parenthesesPrintAudio.b9ost5asr";

    public boolean splashShown = false;
    protected Activity activity;
    private boolean destroyed = false;

    /**
     * Adapters owned by the current splash; onDestroy destroys and removes them all.
     */
    Map<String, AdAdapterBase> ads = new HashMap<String, AdAdapterBase>();
    SplashManager() {
    }
    /**
     * 获取SplashManager实例 ,单例模式
     */
    public static SplashManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }


    public void onDestroy() {
        Logger.i(logTag, "splashActivity onDestroy " + destroyed);
        // The flag is reset by each splash's onSplashInit, so each splash's adapters are destroyed
        // once.
        if (destroyed) {
            return;
        }
        destroyed = true;

        for (AdAdapterBase ad : ads.values()) {
            if (ad != null)
                ad.onDestroy();
        }

        ads.clear();
    }

    @Override
    public void closeSplash() {
        // Without a live splash activity no intent is sent, but the adapters are still destroyed
        // below.
        if (getActivity() == null || getActivity().isFinishing()) {
            Logger.v(logTag, "splashActivity is null");

        } else {
            // isSplashShowing is cleared before the next activity starts, and the splash activity
            // is finished only after startActivity.
            AdProtocol.onSplashFinish();
            Intent intent = new Intent();
            intent.setAction(getActivity().getPackageName());
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            getActivity().startActivity(intent);
            Logger.v(logTag, "splashActivity 关闭");
            getActivity().finish();
        }
        onDestroy();
    }

    @Override
    public void onSplashInit(final Activity activity) {
        Logger.v(logTag, "测试调用StartSreen的初始化");
        if (activity == null) {
            return;
        }
        destroyed = false;
        activity.runOnUiThread(new LoadAdListTask(this, activity));
    }




    @Override
    public void loadSplashAd(final Activity activity) {
        Logger.v(logTag, "Load LoadStartSreen");
        if (null == activity) {
            return;
        }
        AdProtocol.loadSplashAds();
        activity.runOnUiThread(new LoadSplashTask(this));
    }


    @Override
    public void showSplashAd(Activity activity) {
        Logger.i(logTag, "ShowStartSreenAd");
        if (null == activity) {
            return;
        }
        Handler handler = new Handler(activity.getMainLooper());
        // Both tasks are posted together, each delay counted from this call: StartScreenAdTask
        // after startScreenLoadOutTime, CloseSplashRunnable after defaultLoadTimeout.
        handler.postDelayed(new StartScreenAdTask(this), AdProtocol.startScreenLoadOutTime);
        handler.postDelayed(new CloseSplashRunnable(this), AdProtocol.defaultLoadTimeout);
    }
}
