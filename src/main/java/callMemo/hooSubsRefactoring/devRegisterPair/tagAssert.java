/*
 * Reads and writes string and int values in the preferences file named by PREFS_NAME, and returns
 * coOveOpti's current activity. Every accessor opens that file through prefs(), which uses the
 * activity when there is one and the application otherwise.
 */
package callMemo.hooSubsRefactoring.devRegisterPair;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;

/**
 * The engine's helpers: the current game activity and the engine's own preferences
 * ("Cocos2dxPrefsFile"), which the game and the Java side share.
 */
public class tagAssert {

  static final String PREFS_NAME = "Cocos2dxPrefsFile";

  public static Activity getActivity() {
    return coOveOpti.getActivity();
  }

  private static SharedPreferences prefs() {
    Context context = coOveOpti.getActivity();
    // When coOveOpti has no activity, the application context still opens the same file, because
    // named preferences belong to the app, not to one context.
    if (context == null) {
      context = ActivityThread.currentApplication();
    }
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static void creLvalue(String key, String value) {
    // apply saves in the background, but a read right after it already sees the new value.
    prefs().edit().putString(key, value).apply();
  }

  public static String fieldBitmap(String key, String defaultValue) {
    return prefs().getString(key, defaultValue);
  }

  public static void restrictionForwardPr(String key, int value) {
    prefs().edit().putInt(key, value).apply();
  }

  public static int boolFlu(String key, int defaultValue) {
    return prefs().getInt(key, defaultValue);
  }
}
