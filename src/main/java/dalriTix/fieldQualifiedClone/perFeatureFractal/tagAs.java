package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import sdk.core.util.lifecycle.AppLifecycle;

/**
 * The local config and app helpers. Config values are the app's string resources, looked up by
 * name; {@link #config} keeps each value once read, and a value put there is what the code reads.
 */
public class tagAs {

  /** Values read so far by key; loadConfig() starts it afresh. */
  public static Map<String, String> config = loadConfig();

  /** True once TalkingData is started; its tasks forward only then. */
  public static boolean talkingDataReady = false;

  /** The one exit listener the exit dialogs notify. */
  public static ExitCallback exitListener;

  public static Map<String, String> loadConfig() {
    return new HashMap<>();
  }

  private static Context context() {
    Activity activity = coOveOpti.getActivity();
    return activity != null ? activity : ActivityThread.currentApplication();
  }

  /** The config value, or "" when the key is absent. */
  public static String getConfig(String key) {
    String value = getConfig(key, context());
    return value == null ? "" : value;
  }

  /** The config value, or null when the key is absent. */
  public static String getConfig(String key, Context ctx) {
    if (config.containsKey(key)) {
      return config.get(key);
    }
    String value = getText(key, ctx);
    if (value != null) {
      config.put(key, value);
    }
    return value;
  }

  /** The string resource of that name, or null when there is none. */
  public static String getText(String name, Context ctx) {
    if (ctx == null || name == null) {
      return null;
    }
    int id = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
    return id == 0 ? null : ctx.getString(id);
  }

  /** The app's folder on external storage, without a separator: the application id. */
  public static String getAppFolderName() {
    return getApplicationId();
  }

  /**
   * Called with true from the game activity's onCreate and false from its onDestroy; nothing on
   * the Java side reads it.
   */
  public static void setGameRunning(boolean running) {
  }

  /** The current date and time, free of the separators the install file uses. */
  public static String getDateTime() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
  }

  public static int getAppVersionCode() {
    PackageInfo info = packageInfo(context());
    return info == null ? 0 : info.versionCode;
  }

  public static String getVersionName(Context ctx) {
    PackageInfo info = packageInfo(ctx);
    return info == null || info.versionName == null ? "" : info.versionName;
  }

  public static String getVersion() {
    return getVersionName(context());
  }

  private static PackageInfo packageInfo(Context ctx) {
    try {
      return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
    } catch (Exception e) {
      return null;
    }
  }

  public static String getApplicationId() {
    return context().getPackageName();
  }

  /** The app's label. */
  public static String getAppName() {
    Context ctx = context();
    return String.valueOf(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()));
  }

  /** Saved images go to an album named after the app. */
  public static String getAlbumName() {
    return getAppName();
  }

  /** The group the game's logic layer puts this install in (config "slotResolutionIll"), 0 if none. */
  public static int slotResolutionIll() {
    try {
      return Integer.parseInt(getConfig("slotResolutionIll").trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** Ends the app: tells the exit listeners, finishes the game's activities and the process. */
  public static void finishApp() {
    AppLifecycle.getInstance().exit();
    Activity activity = coOveOpti.getActivity();
    if (activity != null) {
      activity.finishAffinity();
    }
    Process.killProcess(Process.myPid());
  }

  /** MD5 of the text as 32 lower-case hex digits. */
  public static String encode(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
      StringBuilder sb = new StringBuilder();
      for (byte b : digest) {
        sb.append(String.format("%02x", b));
      }
      return sb.toString();
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Bytes as B, KB or MB with two decimals, or as whole GB: the memory log reads a GB figure as
   * a whole number.
   */
  public static String formatSize(long size) {
    if (size >= 1024L * 1024 * 1024) {
      return size / (1024L * 1024 * 1024) + "GB";
    }
    String[] units = {"B", "KB", "MB"};
    double value = size;
    int unit = 0;
    while (value >= 1024 && unit < units.length - 1) {
      value /= 1024;
      unit++;
    }
    return String.format(Locale.US, "%.2f%s", value, units[unit]);
  }

  public void setExitListener(ExitCallback listener) {
    exitListener = listener;
  }
}
