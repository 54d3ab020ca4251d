package dalriTix.controlCo.parenthesesPrintAudio.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import dalriTix.controlCo.parenthesesPrintAudio.enumFieldLit;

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
        enumFieldLit.setActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        enumFieldLit.setActivity(activity);
        enumFieldLit.onStartActivity();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        enumFieldLit.setActivity(activity);
        enumFieldLit.onResumeActivity();
        enumFieldLit.updateForegroundStatus(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Saved, so the setActivity of the next activity created, started or resumed reloads it.
        enumFieldLit.saveAdPlayCount();
        enumFieldLit.onPauseActivity();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        enumFieldLit.onStopActivity();
        enumFieldLit.updateForegroundStatus(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
