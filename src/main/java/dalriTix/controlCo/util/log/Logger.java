package dalriTix.controlCo.util.log;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * The one log wrapper of the project: every call is (tag, message) and goes to android.util.Log
 * when its level is at or above the level set by init.
 */
public final class Logger {

  private static Activity activity;

  private static int minLevel = Log.VERBOSE;

  private Logger() {
  }

  /**
   * Keeps the activity (for hasStoragePermission) and sets the lowest level that is written:
   * a number as android.util.Log counts them (2 verbose … 7 assert) or a name such as "debug".
   * An empty or unknown level leaves it unchanged.
   */
  public static void init(Activity act, String level) {
    activity = act;
    if (level == null || level.trim().isEmpty()) {
      return;
    }
    String value = level.trim().toLowerCase();
    try {
      minLevel = Integer.parseInt(value);
      return;
    } catch (NumberFormatException ignored) {
      // a level name
    }
    String[] names = {"verbose", "debug", "info", "warn", "error", "assert"};
    for (int i = 0; i < names.length; i++) {
      if (names[i].startsWith(value)) {
        minLevel = Log.VERBOSE + i;
        return;
      }
    }
  }

  /** True when the activity kept by init holds WRITE_EXTERNAL_STORAGE. */
  public static boolean hasStoragePermission() {
    return activity != null
        && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED;
  }

  private static void print(int level, String tag, String msg) {
    if (level >= minLevel) {
      Log.println(level, String.valueOf(tag), String.valueOf(msg));
    }
  }

  public static void v(String tag, String msg) {
    print(Log.VERBOSE, tag, msg);
  }

  public static void trace(String tag, String msg) {
    print(Log.VERBOSE, tag, msg);
  }

  public static void d(String tag, String msg) {
    print(Log.DEBUG, tag, msg);
  }

  public static void debug(String tag, String msg) {
    print(Log.DEBUG, tag, msg);
  }

  public static void logDebug(String tag, String msg) {
    print(Log.DEBUG, tag, msg);
  }

  public static void log(String tag, String msg) {
    print(Log.DEBUG, tag, msg);
  }

  public static void write(String tag, String msg) {
    print(Log.DEBUG, tag, msg);
  }

  public static void i(String tag, String msg) {
    print(Log.INFO, tag, msg);
  }

  public static void info(String tag, String msg) {
    print(Log.INFO, tag, msg);
  }

  public static void logInfo(String tag, String msg) {
    print(Log.INFO, tag, msg);
  }

  public static void warn(String tag, String msg) {
    print(Log.WARN, tag, msg);
  }

  public static void logWarn(String tag, String msg) {
    print(Log.WARN, tag, msg);
  }

  public static void logWarning(String tag, String msg) {
    print(Log.WARN, tag, msg);
  }

  public static void e(String tag, String msg) {
    print(Log.ERROR, tag, msg);
  }

  public static void error(String tag, String msg) {
    print(Log.ERROR, tag, msg);
  }
}
