/*
 * Static bridge between the Android activity and the game engine. It holds the current Activity, a
 * main-looper Handler and a GL-thread poster, and routes calls in both directions. Calls into the
 * engine, such as custom events and clipboard text, are wrapped in runnables and queued through
 * postToGlThread. UI work such as clipboard access, vibration, dialogs, e-mail and the splash
 * image goes through runOnUiThread on the Activity stored by onCreate. Every runOnUiThread entry
 * point first checks getActivity and returns false or does nothing while it is null. Vibration and
 * splash state live in static fields shared with runnables of this package.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.hashPrTa.constantRawPixel;
import dalriTix.fieldQualifiedClone.perFeatureFractal.maniOverrideArchitecture.guArrow;
import dalriTix.fieldQualifiedClone.perFeatureFractal.performanceIteration.OrientationManager;
import dalriTix.fieldQualifiedClone.perFeatureFractal.memoryLog.PerfLogger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.crash.CrashUploader;
import dalriTix.fieldQualifiedClone.perFeatureFractal.crash.CrashReporter;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class coOveOpti {

  /**
   * Package-visible so SplashAnimationListener can log under the same tag.
   */
  static final String TAG = coOveOpti.class.getSimpleName();

  /**
   * Assigned only in onCreate; onDestroy leaves it set.
   */
  private static Activity currentActivity = null;

  /**
   * Null until setGlThreadRunner is called.
   */
  private static RunnablePoster glThreadRunner = null;

  /**
   * Created in onCreate on the main looper, so anything posted to it runs on the UI thread.
   */
  static Handler handler;

  public static void setGlThreadRunner(RunnablePoster runner) {
    glThreadRunner = runner;
  }

  /**
   * Queues work on the engine thread through the registered RunnablePoster. With no runner
   * registered, the runnable is discarded without error, so events sent before setGlThreadRunner
   * are lost.
   */
  public static void postToGlThread(Runnable runnable) {
    if (glThreadRunner != null) {
      glThreadRunner.post(runnable);
    }
  }

  /**
   * Empty until initWritablePath runs.
   */
  private static String writablePath = "";

  /**
   * Starts from the app files directory, then picks a package-named subfolder: under external
   * storage when Logger reports storage permission, otherwise <filesDir>/<packageName>. The
   * candidate replaces writablePath and is passed to guArrow only if the directory exists or can
   * be created.
   */
  public static void initWritablePath(Activity activity) {
    writablePath = activity.getFilesDir().getAbsolutePath();
    Logger.info(TAG, "initCocos2dxWritablePath " + writablePath);
    Logger.info(TAG, "WritableDirectory " + writablePath);
    String newPath = writablePath;

    ApplicationInfo applicationInfo = activity.getApplicationInfo();
    if (Logger.hasStoragePermission()) {
      Logger.info(TAG, "sNewPath获取权限 >>>>>");
      newPath = Environment.getExternalStorageDirectory().getPath() + "/" + applicationInfo.packageName;
      Logger.info(TAG, "sNewPath" + newPath);
    } else {
      Logger.info(TAG, "sNewPath没有权限 >>>>>");
      newPath = activity.getFilesDir().getPath() + "/" + applicationInfo.packageName;
      Logger.info(TAG, "sNewPath" + newPath);
    }

      File dir = new File(newPath);
    // mkdirs is tried only when the directory is missing. If it fails, guArrow is not called and
    // writablePath keeps the plain files directory path.
    if (dir.exists() || dir.mkdirs()) {
      writablePath = newPath;
      guArrow.setWritablePath(activity, writablePath);
    }
  }

  /**
   * Returns the path chosen by initWritablePath, or "" before it runs.
   */
  public static String prAssign() {
    return writablePath;
  }

  // Lists the entries of an assets or file system directory, separated by commas
  public static String temBin( String path) {
    String assetsList = "";
    if (TextUtils.isEmpty(path)) {
      return assetsList;
    } else {
      try {
        // Drops one trailing slash, so "assets/sub/" becomes "assets/sub".
        if ("/".equals(path.trim().substring(path.length() - 1, path.length()))) {
          path = path.substring(0, path.length() - 1);
        }
        // Any path containing "assets" is looked up in the APK assets instead of the file system.
        // Every "assets/" is removed to get the asset-relative path: "assets/fonts" lists "fonts",
        // and a bare "assets" lists the asset root "".
        if (path.contains("assets")) {
          AssetManager am = getActivity().getResources().getAssets();
          String[] assetNames;
          if ("assets".equals(path.replaceAll("assets/", ""))) {
            assetNames = am.list("");
          } else {
            assetNames = am.list(path.replaceAll("assets/", ""));
          }
          // Joins names with commas and no trailing separator, e.g. [a, b, c] gives "a,b,c"; an
          // empty listing gives "".
          for (int i = 0; i < assetNames.length; i++) {
            assetsList = assetsList + assetNames[i];
            if (i != assetNames.length - 1) {
              assetsList = assetsList + ",";
            }

          }
          return assetsList;
        } else {
          File dir = new File(path);
          // A missing directory yields "". Any exception, such as having no current Activity in
          // the assets branch, is printed and also yields "".
          if (dir.exists()) {
            String[] fileNames = dir.list();
            for (int i = 0; i < fileNames.length; i++) {
              assetsList = assetsList + fileNames[i];
              if (i != fileNames.length - 1) {
                assetsList = assetsList + ",";
              }
            }
          }
          return assetsList;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return assetsList;
  }

  static native void cloPorProtocol(String func, int profileId);

  /**
   * The overloads choose the task by argument shape: (func[, profileId]) gives CustomEventTask,
   * (type, name) gives CustomEventRunnable, and (type, name, value) gives
   * CustomEventValueRunnable. This one sends profile id 0.
   */
  public static void sendCustomEvent(final String func) {
    sendCustomEvent(func, 0);
  }

  /**
   * Queues a CustomEventTask for the GL thread; nothing is sent if no runner is set.
   */
  public static void sendCustomEvent(final String func, final int profileId) {
    postToGlThread(new CustomEventTask(func, profileId));
  }

  static native void iterationClassRe(String customEventType);

  /** Hands the clipboard text read on the UI thread to the engine. */
  static void onClipboardText(String text) {
    iterationClassRe(text);
  }

  public static void sendCustomEvent(final String customEventType, final String name) {
    postToGlThread(new CustomEventRunnable(customEventType, name));
  }

  static native void poIteratorEfficient(String customEventType, String name);

  static native void concurrentFunctor(String customEventType, String name, int value);

  public static void sendCustomEvent(final String customEventType, final String name, final int value) {
    postToGlThread(new CustomEventValueRunnable(customEventType, name, value));
  }

  /**
   * Opens a chooser for an ACTION_SEND intent carrying the recipients, subject and body as extras,
   * with a fixed chooser title.
   */
  public static void radianImpFl(String[] receivers, String title, String body) {
    Activity activity = getActivity();
    if (activity == null) return;
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("plain/text");
    intent.putExtra(Intent.EXTRA_EMAIL, receivers);
    intent.putExtra(Intent.EXTRA_SUBJECT, title);
    intent.putExtra(Intent.EXTRA_TEXT, body);
    activity.startActivity(Intent.createChooser(intent, "Please select email sending software."));
  }

  /**
   * Starts an asynchronous clipboard read. True only means ReadClipboardRunnable was scheduled on
   * the UI thread; the text reaches the GL thread later in a ClipTextTask.
   */
  public static boolean iterationCoMarshal() {
    Activity activity = getActivity();
    if (activity == null) {
      return false;
    }
    activity.runOnUiThread(new ReadClipboardRunnable(activity));
    return true;
  }

  /**
   * Schedules CopyToClipboardTask on the UI thread. True means the task was scheduled, not that
   * the copy succeeded.
   */
  public static boolean raiseConcrete(String content) {
    Activity activity = getActivity();
    if (activity == null) {
      return false;
    }
    activity.runOnUiThread(new CopyToClipboardTask(activity, content));
    return true;
  }

  /**
   * Same pattern for SaveImageToAlbumTask with the URL: the return value only tells whether an
   * Activity was present.
   */
  public static boolean taComm(final String url) {
    Activity activity = getActivity();
    if (activity == null) {
      return false;
    }
    activity.runOnUiThread(new SaveImageToAlbumTask(activity, url));

    return true;
  }

  /**
   * Package-visible state of a recorded vibration pattern; lvaHashInl resets it to a null list,
   * zero pause and not closed.
   */
  static long firstPause;
  static boolean patternClosed;
  static ArrayList<Long> vibrationPattern;

  static Runnable pendingRunnable;

  /**
   * Resets the recorded pattern state, then cancels vibration through tagSubtypeDispatch. The
   * reset happens even without an Activity, but the cancel is then skipped.
   */
  public static void lvaHashInl() {
    vibrationPattern = null;
    firstPause = 0L;
    patternClosed = false;
    tagSubtypeDispatch();
  }

  /**
   * Queues CancelVibrationTask on the UI thread.
   */
  public static void tagSubtypeDispatch() {
    Activity activity = getActivity();
    if (activity == null) return;

    activity.runOnUiThread(new CancelVibrationTask(activity));
  }

  /**
   * Queues a VibrationPatternRecorder with one pause/vibrate pair in milliseconds. Calls made from
   * one thread run on the UI thread in the order they were made.
   */
  public static void constStat(final int pauseMs, final int vibrateMs) {
    Activity activity = getActivity();
    if (activity == null) return;

    activity.runOnUiThread(new VibrationPatternRecorder(pauseMs, vibrateMs));
  }

  public static void raConcrete(final int type) {
    Activity activity = getActivity();
    if (activity == null) return;

    // Type 0 gives 15 ms, and any other type gives 200 ms.
    long milliseconds;
    if (type == 0) {
      milliseconds = SHORT_DURATION_MS;
    } else {
      milliseconds = LONG_DURATION_MS;
    }

    activity.runOnUiThread(new VibrateTask(activity, milliseconds));
  }

  private static final int SHORT_DURATION_MS = 15;

  private static final int LONG_DURATION_MS = 200;

  public static void memberwiseIteratorComponent(final boolean repeat) {
    // repeatIndex is updated before the Activity check, so it changes even when nothing is
    // scheduled. 0 means repeat, and -1 means stopped or one-shot.
    repeatIndex = repeat ? 0 : -1;
    Activity activity = getActivity();
    if (activity == null) return;
    activity.runOnUiThread(new VibratePatternTask(activity, repeat));
  }
  
  /**
   * Shared with VibrateLoopPatternRunnable. vibrateDuration is the cycle length in ms and is 0
   * when stopped. repeatIndex is 0 while looping and -1 otherwise. lastVibrateTime is the
   * wall-clock ms when a pattern last started.
   */
  static long vibrateDuration;
  static int repeatIndex = -1;
  static long lastVibrateTime;

  /**
   * Computes a delay so the new pattern starts at the next cycle boundary of the one already
   * playing, then schedules VibrateLoopRunnable with that delay on the UI thread.
   */
  public static void metHardwareFunc(final boolean repeat) {
    long diff = System.currentTimeMillis() - lastVibrateTime;

    long delay = 0;

    if (vibrateDuration > 0) {
      // count is the number of whole cycles elapsed plus one, so the target is the end of the
      // current cycle. Example: lastVibrateTime 1000, vibrateDuration 300, now 1700 gives diff
      // 700, count 3, and delay 1000+900-1700 = 200 ms.
      long count = diff / vibrateDuration + 1;

      delay = (lastVibrateTime + count * vibrateDuration - System.currentTimeMillis());
    }

    // When stopped and the last cycle has already ended, the pattern starts at once instead of
    // waiting for a boundary. With vibrateDuration 0, the branch above is skipped and delay stays
    // 0.
    if (repeatIndex == -1 && diff > vibrateDuration) {
      delay = 0;
    }

    // Updated only after the delay is computed, because the -1 check above must see the previous
    // state. Like memberwiseIteratorComponent, this changes even when no Activity exists.
    repeatIndex = repeat ? 0 : -1;

    Activity activity = getActivity();
    if (activity == null) return;

    activity.runOnUiThread(new VibrateLoopRunnable(activity, repeat, delay));
  }

  /**
   * OrientationManager.register here is paired with OrientationManager.unregister in onPause.
   */
  public static void onResume(final Activity activity) {
    OrientationManager.register(activity);
    CrashReporter.onActivityCreated(activity);
  }

  public static void onPause(final Activity activity) {
    OrientationManager.unregister(activity);
    CrashReporter.onActivityDestroyed(activity);
  }

  /**
   * Forwards every activity result to guArrow without filtering.
   */
  public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    guArrow.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Returns the Activity stored by onCreate, or null before onCreate runs.
   */
  public static Activity getActivity() {
    return currentActivity;
  }

  /**
   * Must run before the other entry points: it stores the Activity, creates the Handler and loads
   * the tagAs config. The order matters, because the config is loaded before subDirectory is built
   * and before the AndroidLogLevel lookup that Logger.init receives.
   */
  public static void onCreate(final Activity activity, Bundle savedInstanceState) {
    Logger.debug(TAG, "onCreate");
    currentActivity = activity;
    handler = new Handler(Looper.getMainLooper());
    tagAs.config = tagAs.loadConfig();
    subDirectory = File.separator + tagAs
        .getAppFolderName();
    Logger.debug(TAG, "s_pActivity " + currentActivity);
    Logger.init(activity, tagAs.getConfig("AndroidLogLevel"));
    CrashUploader.start(activity, savedInstanceState);
    CrashReporter.start(activity, savedInstanceState);
    OrientationManager.init(activity, savedInstanceState);
    // The result is discarded; this call only logs the package name and key hash.
    getKeyHash(activity);
    // Paired with setGameRunning(false) in onDestroy.
    tagAs.setGameRunning(true);
    constantRawPixel.postToMainHandler(activity, savedInstanceState);
    PerfLogger.initMonitor(activity, savedInstanceState);
  }

  /**
   * Unbinds the crash service, stops the perf monitor and marks the game as not running.
   */
  public static void onDestroy(Activity activity) {
    CrashUploader.unbindCrashService(activity);
    PerfLogger.stopMonitor();
    tagAs.setGameRunning(false);
  }

  /**
   * Hashes each signing certificate with the "SHA" digest and encodes it in Base64 with the
   * default flags, which append a line break. The last signature wins. Returns null on any
   * failure.
   */
  public static String getKeyHash(Activity activity) {
    PackageInfo info;
    String keyHash = null;
    try {
      info = activity.getPackageManager().getPackageInfo(
          activity.getApplicationContext().getPackageName(),
          PackageManager.GET_SIGNATURES);
      Logger.error("Package Name=", activity.getApplicationContext().getPackageName());

      for (Signature signature : info.signatures) {
        // "SHA" resolves to SHA-1 in the standard Java providers, giving a 20-byte digest and 28
        // Base64 characters before the line break.
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
        Logger.info("Key Hash=", keyHash);
      }
    } catch (PackageManager.NameNotFoundException e) {
      Logger.info("Name not found", e.toString());
    } catch (NoSuchAlgorithmException e) {
      Logger.error("No such an algorithm", e.toString());
    } catch (Exception e) { 
      Logger.error("Exception", e.toString());
    }
    return keyHash;
  }

  /**
   * Scans getInstalledPackages(0) for an exact package name match. Returns false if the list is
   * null or no entry matches. The list only holds packages the system lets this app see.
   */
  public static boolean isPackageInstalled(Context context, String packageName) {
    PackageManager pm = context.getPackageManager();
    List<PackageInfo> packageList = pm.getInstalledPackages(0);
    boolean packageExisted = false;
    if (packageList != null) {
      for (int i = 0; i < packageList.size(); i++) {
        if (packageList.get(i).packageName.equals(packageName)) {
          packageExisted = true;
          break;
        }
      }
    }
    return packageExisted;
  }

  /**
   * When an Activity exists, AdAutoTestRunnable is queued for every content, and it logs that
   * content. The return value is computed here on the calling thread and is true only for the two
   * auto-test commands.
   */
  public static boolean benefitClipboard(String content) {
    Activity activity = getActivity();
    if (activity == null) {
      return false;
    }
    activity.runOnUiThread(new AdAutoTestRunnable(content));
    
    if ("enable_ad_auto_test".equals(content) || "disable_ad_auto_test".equals(content)) {
      return true;
    }    
    return false;
  }

  /**
   * Queues ShowTitledMessageRunnable on the UI thread.
   */
  public static void showTitledMessage(final String title, final String message) {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(new ShowTitledMessageRunnable(title, message));
  }

  /** Asks before leaving the game: the exit dialog (ExitDialogTask), on the UI thread. */
  public static void showExitDialog() {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(new ExitDialogTask());
  }

  public static void noOp() {
  }

  /**
   * Fade length in ms of the splash image's AlphaAnimation; setSplashTiming overrides it.
   */
  private static int splashDuration = 5000;

  private static int splashDelay = 1500;

  /**
   * Created by showSplash and added to the layout by addSplashImage. Cleared by removeSplash, or
   * by addSplashImage when no launch image exists. logoBackground is added first, so it sits below
   * splashImage.
   */
  protected static ImageView splashImage;

  protected static ImageView logoBackground;

  /**
   * Runtime switch; showSplash also needs the isLogoEnable config value to be "true".
   */
  private static boolean logoEnabled = true;

  /**
   * Set by showSplash and cleared by addSplashImage, so the views are added at most once per
   * showSplash call.
   */
  protected static boolean splashPending = false;

  public static boolean getLogoEnabled(){
    return logoEnabled;
  }

  public static void setLogoEnabled(boolean enabled){
    logoEnabled = enabled;
  }

  public static void setSplashTiming(int duration, int delay) {
    splashDuration = duration;
    splashDelay = delay;
  }

  /**
   * If either the runtime flag or the config check fails, splashPending is still set to true, but
   * no views are created and addSplashImage is not called.
   */
  public static void showSplash(FrameLayout layout) {
    if (currentActivity == null)
      return;

    splashPending = true;
    if(getLogoEnabled() && "true".equals(tagAs.getConfig("isLogoEnable"))) {
      splashImage = new ImageView(currentActivity);
      logoBackground = new ImageView(currentActivity);
      addSplashImage(layout);
    }
  }

  /**
   * Picks the launch drawable named for the current orientation. Any other orientation value
   * leaves resId 0 and takes the no-image branch, which nulls both views.
   */
  public static void addSplashImage(final FrameLayout layout) {

    if (currentActivity == null)
      return;

    try {
      Logger.debug(TAG, "setBackGroundImage");

      Resources res = currentActivity.getResources();
      String pkgName = currentActivity.getPackageName();

      int resId = 0;
      int orientation = currentActivity.getResources().getConfiguration().orientation;
      if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        resId = res.getIdentifier("landscapet_launch_image", "drawable", pkgName);
      } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        resId = res.getIdentifier("portrait_launch_image", "drawable", pkgName);
      }

      if (resId != 0 && splashPending) {
        splashPending = false;
        Logger.debug(TAG, "存在启动图");
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.f);
        animation.setDuration(splashDuration);
        animation.setAnimationListener(new SplashAnimationListener(layout));
        String backgroundColor = tagAs.getConfig("logo_background_color");
        // A missing or empty logo_background_color falls back to black. An unparsable value makes
        // Color.parseColor throw IllegalArgumentException, which the catch below logs;
        // splashPending is already cleared by then, so no splash is shown.
        if(backgroundColor != null && !backgroundColor.isEmpty()){
          logoBackground.setBackgroundColor(Color.parseColor(backgroundColor));
        }else{
          logoBackground.setBackgroundColor(Color.BLACK);
        }

        splashImage.setAnimation(animation);

        splashImage.setImageResource(resId);

        splashImage.setScaleType(ImageView.ScaleType.CENTER);
        layout.addView(logoBackground);
        layout.addView(splashImage);
      } else {
        Logger.debug(TAG, "不存在启动图");
        splashImage = null;
        logoBackground = null;
      }

    } catch (Exception e) {
      e.printStackTrace();
      Logger.error("测试", e.getMessage());
    }
  }

  /**
   * Acts only while splashImage is non-null, so a second call after removal does nothing;
   * invalidate asks for a redraw once both views are gone.
   */
  public static void removeSplash(final FrameLayout layout) {
    try {

      if (layout != null && splashImage != null) {
        Logger.debug("AppActivity", "---------- cancelBackGroundImagek");
        layout.removeView(splashImage);
        layout.removeView(logoBackground);
        layout.invalidate();
        splashImage = null;
        logoBackground = null;
      }

    } catch (Exception e) {
      e.printStackTrace();
      Logger.error("测试", e.getMessage());
    }
  }

  /**
   * Set in onCreate to a separator-prefixed name taken from tagAs.getAppFolderName.
   */
  public static String subDirectory = "";
}
