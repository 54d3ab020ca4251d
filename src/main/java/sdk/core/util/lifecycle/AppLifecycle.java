package sdk.core.util.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens and the listeners told when the app ends (tagAs.finishApp).
 */
public class AppLifecycle {

    private static final AppLifecycle instance = new AppLifecycle();

    private final List<Activity> activities = new ArrayList<>();

    private final List<AppExitCallback> exitListeners = new ArrayList<>();

    public static AppLifecycle getInstance() {
        return instance;
    }

    public void registerActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void addOnAppExitListener(AppExitCallback listener) {
        if (!exitListeners.contains(listener)) {
            exitListeners.add(listener);
        }
    }

    /** Tells the exit listeners, then finishes the screens still open. */
    public void exit() {
        for (AppExitCallback listener : new ArrayList<>(exitListeners)) {
            listener.onAppExit();
        }
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
