/*
 * Lazily built singleton whose construction only initialises PrefsHolder with the first context
 * given, so later contexts are ignored. getPreferences reads PrefsHolder directly without going
 * through getInstance.
 */
package dalriTix.queuAs.glConsIn;

import android.content.Context;
import android.content.SharedPreferences;

import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.PrefsHolder;

/** The share's settings ("isAuthorize"), kept in the app's one preferences store. */
public class ShareSettings {

  private static ShareSettings instance;

  private ShareSettings(Context context) {
    PrefsHolder.init(context);
  }

  /**
   * Synchronized so two threads calling at once cannot both build an instance and initialise
   * PrefsHolder twice.
   */
  public static synchronized ShareSettings getInstance(Context context) {
    if (instance == null) {
      instance = new ShareSettings(context);
    }
    return instance;
  }

  public static SharedPreferences getPreferences() {
    return PrefsHolder.getPrefs();
  }
}
