package dalriTix.controlCo.parenthesesPrintAudio.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;

/**
 * Follows every activity of the app for the ad layer: the current activity, the foreground state
 * and the per-activity calls to the adapters.
 */
public class AdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final AdLifecycleCallbacks INSTANCE = new AdLifecycleCallbacks();

    public static AdLifecycleCallbacks getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdProtocolBase.setActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AdProtocolBase.setActivity(activity);
        AdProtocolBase.onStartActivity();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdProtocolBase.setActivity(activity);
        AdProtocolBase.onResumeActivity();
        AdProtocolBase.updateForegroundStatus(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Saved, so the setActivity of the next activity created, started or resumed reloads it.
        AdProtocolBase.saveAdPlayCount();
        AdProtocolBase.onPauseActivity();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AdProtocolBase.onStopActivity();
        AdProtocolBase.updateForegroundStatus(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
