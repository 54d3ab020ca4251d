package dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences store for the ad layer, analytics and privacy screens; it opens itself
 * from the application on first use when init has not run yet.
 */
public class PrefsHolder {

  static final String PREFS_NAME = "sdk_prefs";

  private static SharedPreferences prefs;

  public static void init(Context context) {
    prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static SharedPreferences getPrefs() {
    if (prefs == null) {
      init(ActivityThread.currentApplication());
    }
    return prefs;
  }
}
