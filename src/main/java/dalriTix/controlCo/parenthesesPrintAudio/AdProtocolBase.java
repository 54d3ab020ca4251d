/*
 * Keeps process-wide static ad state: the current activity, AdInfo lists per ad type, an adapter
 * registry keyed by ad name, foreground status, a cached server JSON string and an ad play count.
 * initProtocol and setActivity load that state from tagAs config and the SharedPreferences behind
 * PrefsHolder. Config lookups parse the cached JSON and can fall back to tagAs. The type getters
 * filter and sort a list into one shared result list, and lifecycle calls fan out to every
 * registered adapter. onStopActivity writes the play count that getOldUserFlag compares with a
 * threshold, and other helpers post work to the UI thread and show or dismiss a loading dialog.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import ad.interstitial.AdAdapterBase;

import callMemo.hooSubsRefactoring.devRegisterPair.GameTaskActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import com.simplecreator.advertisement.R;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.PrefsHolder;
import dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn.DataUpdateCallback;
import dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn.functorMou;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdProtocolBase {

    public static final boolean debugFlag = false;
    public static boolean videoLoadReady = false;
    public static boolean delayVideoLoad = false;

    private static String TAG = AdProtocolBase.class.getCanonicalName();

    public static final String fullscreenPlacementSuffix = "_fullscreen_placement_id";
    public static final String videoPlacementSuffix = "_video_placement_id";

    public static final String startscreenIdSuffix = "_startscreen_id";
    public static final String bannerIdSuffix = "_banner_id";
    public static final String videoIdSuffix = "_video_id";
    public static final String appIdSuffix = "_app_id";
    public static final String fullscreenIdSuffix = "_fullscreen_id";
    public static final String appKeySuffix = "_app_key";
    public static final String bannerPlacementSuffix = "_banner_placement_id";
    public static final String gSuffix = "_G";
    public static final String loadSuffix = "_L";
    public static final String settingName = "setting";
    private static final String adPlayTimesKey = "adPlayTimes";

    /**
     * Taken from tagAssert when the class loads and replaced by setActivity; several helpers below
     * skip their work when it is null.
     */
    public static Activity sActivity = tagAssert.getActivity();
    private static AlertDialog alertDialog;
    private static final long dialogTimeoutMillis = 5000;

    /**
     * Epoch milliseconds parsed from the AllowAdTime config; 0 or less means ads are never held
     * back by time.
     */
    public static long allowAdTime = 0;
    public static boolean isAdShowing = false;
    public static boolean adLoadedFlag = false;
    public static boolean adClosedFlag = false;

    /**
     * Starts true and is rewritten by the check methods below; callers read it through
     * isInForeground.
     */
    public static boolean inForeground = true;
    /**
     * Set by onResumeActivity and cleared by onStopActivity; it becomes the foreground answer when
     * both system checks throw.
     */
    public static boolean activityResumed = false;

    /**
     * Per-type AdInfo lists; findOrCreateAdInfo appends to them and the getters below read them
     * through sortAdInfoList.
     */
    static ArrayList<AdInfo> bannerAds = new ArrayList<AdInfo>();
    static ArrayList<AdInfo> rewardedAds = new ArrayList<AdInfo>();
    static ArrayList<AdInfo> interstitialAds = new ArrayList<AdInfo>();
    static ArrayList<AdInfo> offerwallAds = new ArrayList<AdInfo>();
    /**
     * One result list shared by every type getter; each getter call clears and refills it, so a
     * list a caller still holds changes on the next getter call.
     */
    private static ArrayList<AdInfo> sortedAds = new ArrayList<AdInfo>();
    static ArrayList<AdInfo> nativeAds = new ArrayList<AdInfo>();
    static String serviceAdListKey = "ServiceAdList";
    /**
     * Raw JSON from the dataFromServer preference; while it is null or empty, every server lookup
     * returns null.
     */
    private static String cachedServerJson = null;

    public static int startScreenLoadOutTime = 1000;
    private static int defaultStartScreenTime = 1000;
    public static int defaultLoadTimeout = 10000;
    /**
     * Used in place of an ad's own weight for ads whose isDefaultWeight is true when totals are
     * summed; 0 unless assigned elsewhere.
     */
    public static int defaultWeight;
    public static final int retryLimit = 5;
    /**
     * Maps an ad name to its adapter; the lifecycle methods call every value, and AdInfo names are
     * looked up here.
     */
    public static Map<String, AdAdapterBase> adRegistry = new HashMap<>();
    /**
     * Loaded from the adPlayTimes preference in setActivity, raised by incrementAdPlayCount and
     * written back by saveAdPlayCount.
     */
    private static int adPlayCount = 0;
    /**
     * Play count at which getOldUserFlag turns true; setActivity can replace the default 15 with
     * the times_to_old_user preference.
     */
    private static int timesToOldUser = 15;
    private static DataUpdateCallback serverListener = new DataUpdateListener();

    /**
     * Logs each element of the server's type array. An element that is not a String throws
     * ClassCastException, which the catch turns into a stack trace, ending the loop at that
     * element.
     */
    public static void logAdTypesFromServer() {
        try {
            JSONArray mJsonArray = functorMou.getJsonArray("IronSourceAgentAdType");
            if (mJsonArray != null) {
                for (int i = 0; i < mJsonArray.length(); i++) {
                    Logger.logInfo("\u83b7\u5f97\u6570\u636e", (String) mJsonArray.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initDataFromServer() {
        Logger.logInfo("\u83b7\u5f97\u6570\u636e", "initDataFromServer");
        try {
            // serverListener is registered with the functorMou instance before the type list is
            // logged.
            functorMou.getInstance().setDataUpdateCallback(serverListener);
            logAdTypesFromServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isVideoLoadReady() {
        return videoLoadReady;
    }

    /**
     * Needs sActivity set beforehand: it reads AllowAdTime with it and builds PrefsHolder from its
     * application context.
     */
    public static void initProtocol() {
        Logger.logInfo("\u6d4b\u8bd5\u9759\u6001\u4ee3\u7801\u5757\u6267\u884c", "Protocol static");
        initDataFromServer();
        // Only the exact string "true" enables delayed video loading; anything else, including a
        // missing value, turns it off.
        if ("true".equals(tagAs.getConfig("isDealyVideoLoad"))) {
            delayVideoLoad = true;
        } else {
            delayVideoLoad = false;
        }
        String allowAdTimeText = tagAs.getConfig("AllowAdTime", sActivity);
        if (!TextUtils.isEmpty(allowAdTimeText)) {
            // Text that does not match the pattern makes parseDateMillis return 0, which
            // isAdAllowedNow treats as no restriction.
            allowAdTime = parseDateMillis(allowAdTimeText, "yyyy-MM-dd HH:mm:ss");
            Logger.logDebug("ADProtocol", "AllowAdTime=" + allowAdTime);
        }
        // The cache is loaded here only when it is empty, whereas setActivity reloads it on every
        // accepted activity.
        if (TextUtils.isEmpty(cachedServerJson)) {
            PrefsHolder.init(sActivity.getApplicationContext());
            cachedServerJson = PrefsHolder.getPrefs().getString("dataFromServer", "");
            Logger.logWarning(TAG, "\u7f13\u5b58\u7684json ---" + cachedServerJson);
        }
    }

    public static void setActivity(Activity activity) {
        // A null or finishing activity is ignored, so sActivity and every value below stay as they
        // were.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sActivity = activity;
        PrefsHolder.init(sActivity.getApplicationContext());
        // The stored preference wins; the tagAs config is read only when the preference is empty.
        String loadOutTime = PrefsHolder.getPrefs().getString("ad_startsreen_load_out_time", "");
        if (TextUtils.isEmpty(loadOutTime)) {
            loadOutTime = tagAs.getConfig("ad_startsreen_load_out_time", sActivity);
        }
        Logger.logInfo("\u6d4b\u8bd5", "\u5f00\u5c4f\u8bbe\u7f6e\u65f6\u95f4==" + loadOutTime);
        try {
            // A null, empty or non-numeric value throws here and resets the time to
            // defaultStartScreenTime, 1000.
            startScreenLoadOutTime = Integer.valueOf(loadOutTime);
        } catch (Exception e) {
            Logger.logInfo("\u6d4b\u8bd5", "\u5f00\u5c4f\u8bbe\u7f6e\u65f6\u95f4\u6709\u8bef");
            startScreenLoadOutTime = defaultStartScreenTime;
        }
        try {
            // If times_to_old_user is not a number, the catch leaves timesToOldUser unchanged,
            // while adPlayCount has already been read.
            adPlayCount = PrefsHolder.getPrefs().getInt(adPlayTimesKey, 0);
            String strTimesToOldUser = PrefsHolder.getPrefs().getString("times_to_old_user", "");
            if (!TextUtils.isEmpty(strTimesToOldUser)) {
                timesToOldUser = Integer.parseInt(strTimesToOldUser);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reloaded on each accepted activity so later lookups see the latest stored server data.
        cachedServerJson = PrefsHolder.getPrefs().getString("dataFromServer", "");
        Logger.logWarning(TAG, "\u7f13\u5b58\u7684json ---" + cachedServerJson);
    }

    /**
     * Parses with SimpleDateFormat in the default locale and time zone and returns epoch
     * milliseconds; any failure, such as text not matching the format, returns 0.
     */
    public static long parseDateMillis(String date,
                                       String format) {

        long tick = 0;

        try {
            SimpleDateFormat simpleDate = new SimpleDateFormat(format);
            java.util.Date adDate = simpleDate.parse(date);
            tick = adDate.getTime();

        } catch (Exception e) {

            Logger.logInfo("ADProtocol", e.getMessage());
            e.printStackTrace();
        }
        return tick;
    }

    /**
     * True when no limit is set (allowAdTime 0 or less) or when the clock has reached allowAdTime;
     * for example, allowAdTime 5000 with a current time of 4000 gives false.
     */
    public static boolean isAdAllowedNow() {

        if (allowAdTime <= 0) {
            return true;
        }
        long cur = System.currentTimeMillis();
        if (cur >= allowAdTime) {
            return true;
        }
        Logger.logDebug("ADProtocol", "fCurTick=" + cur + " no Allow");
        return false;

    }

    /**
     * The task is dropped when the current activity is not a GameTaskActivity.
     */
    public static void postToActivity(Runnable task) {
        if (sActivity instanceof GameTaskActivity) {
            ((GameTaskActivity) sActivity).runTask(task);
        }
    }

    /**
     * A null activity drops the action without running it.
     */
    public static void postOnUi(Activity activity, Runnable action) {
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    public static void postOnUiCurrent(Runnable action) {
        if (sActivity != null) {
            sActivity.runOnUiThread(action);
        }
    }

    /**
     * A new Handler on the main looper is made per call and not kept, so nothing here can remove
     * the posted action; nothing is posted when sActivity is null.
     */
    public static void postOnUiDelayed(Runnable action, long delayMillis) {
        if (sActivity != null) {
            Handler handler = new Handler(sActivity.getMainLooper());
            handler.postDelayed(action, delayMillis);
        }
    }

    public static void postOnUiDelayedFor(Activity activity, Runnable action, long delayMillis) {
        if (activity != null) {
            Handler handler = new Handler(activity.getMainLooper());
            handler.postDelayed(action, delayMillis);
        }
    }

    /**
     * Forwards to every adapter in adRegistry in HashMap iteration order, which is unspecified.
     */
    public static void onStartActivity() {
        Logger.logInfo(TAG, "onStarts++Activity:" + sActivity);
        for (AdAdapterBase bAd : adRegistry.values()) {
            bAd.onStartActivity();
        }
    }

    public static void onPauseActivity() {
        Logger.logInfo(TAG, "onPauses++Activity:" + sActivity);
        for (AdAdapterBase bAd : adRegistry.values()) {
            bAd.onPauseActivity();
        }
    }

    /**
     * The play count is written before adapters are stopped, and activityResumed is cleared for
     * later use by fallbackForegroundStatus.
     */
    public static void onStopActivity() {
        saveAdPlayCount();
        Logger.logInfo(TAG, "onStop++sActivity:" + sActivity);
        activityResumed = false;
        for (AdAdapterBase bAd : adRegistry.values()) {
            bAd.onStopActivity();
        }
    }

    public static void onResumeActivity() {
        Logger.logInfo(TAG, "onResume++sActivity:" + sActivity);
        activityResumed = true;
        for (AdAdapterBase bAd : adRegistry.values()) {
            bAd.onResumeActivity();
        }
    }

    /**
     * A top-level server value under serverKey decides first. If that value is empty, the tagAs
     * config configKey decides. No cached JSON, a missing key, or any value other than
     * "true"/"false" gives true.
     */
    public static boolean isConfigEnabled(String serverKey, String configKey) {
        if (parenthesesFlashStr(serverKey, "") == null) {
            return true;
        }
        String value = parenthesesFlashStr(serverKey, "").toLowerCase(Locale.getDefault());
        if (!value.isEmpty()) {
            if (value.equals("false")) {
                return false;
            } else if (value.equals("true")) {
                return true;
            }
        } else {
            // Only the server value is lowercased; the config value must equal "false" exactly to
            // give false.
            value = tagAs.getConfig(configKey);
            if (!value.isEmpty()) {
                if (value.equals("false")) {
                    return false;
                } else if (value.equals("true")) {
                    return true;
                }
            }
        }
        return true;
    }

    public static boolean isInForeground() {
        if (!inForeground) {
            Logger.logWarning("Protocol", "\u5207\u6362\u540e\u53f0\uff0c\u4e0d\u5141\u8bb8\u52a0\u8f7d\uff01");
        }
        return inForeground;
    }

    /**
     * getRunningTasks(1) yields at most the top task, and the app counts as foreground only when
     * that task's top activity is in this package. Exceptions reach the caller.
     */
    public static void checkTopActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                inForeground = true;
                return;
            }
        }
        inForeground = false;
    }

    public static void checkRunningProcesses(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Activity.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // A null process list counts as background.
        if (appProcesses == null) {
            inForeground = false;
            return;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A match needs both a process name equal to the package name and foreground
            // importance; other processes of the app are not considered.
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                inForeground = true;
                return;
            }
        }
        inForeground = false;
    }

    public static void fallbackForegroundStatus() {
        Logger.logInfo("Protocol",
                "Filed to use method OnChangeActivityStatusOne and OnChangeActivityStatusTwo");
        inForeground = activityResumed;
    }

    // Tries the task check, then the process check, then the last resume state.
    public static void updateForegroundStatus(Context context) {
        try {
            checkTopActivity(context);
            // A completed check returns even when it set inForeground to false; the next check
            // runs only if this one threw.
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            checkRunningProcesses(context);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        fallbackForegroundStatus();
    }

    /**
     * A linear search by exact name returns the existing entry, so repeated calls never add a
     * duplicate. Otherwise a new AdInfo built with 0 is appended and returned.
     */
    static AdInfo findOrCreateAdInfo(ArrayList<AdInfo> adList,
                                     String adName) {
        for (int i = 0; i < adList.size(); i++) {
            AdInfo adInfo = adList.get(i);
            if (adInfo.getAdName().equals(adName)) {
                return adInfo;
            }
        }

        AdInfo adInfo = new AdInfo(adName, 0);
        adList.add(adInfo);
        Logger.logWarning(TAG, String.format("__checkAndCreateAdInfo create %s AdInfo", adName));

        return adInfo;
    }

    /**
     * Calls refresh on each entry in list order; an empty list does nothing.
     */
    static void refreshAdList(ArrayList<AdInfo> adList) {
        for (int i = 0; i < adList.size(); i++) {
            adList.get(i).refresh();
        }
    }

    /**
     * Returns the shared sortedAds list, not interstitialAds itself.
     */
    public static ArrayList<AdInfo> getInterstitialAds() {
        return sortAdInfoList(interstitialAds);
    }

    public static ArrayList<AdInfo> getRewardedAds() {
        return sortAdInfoList(rewardedAds);
    }

    public static ArrayList<AdInfo> getBannerAds() {
        return sortAdInfoList(bannerAds);
    }

    public static ArrayList<AdInfo> getOfferwallAds() {
        return sortAdInfoList(offerwallAds);
    }

    public static ArrayList<AdInfo> getNativeAds() {
        return sortAdInfoList(nativeAds);
    }

    // Keeps the ads with a positive weight, hands each the totals, then sorts them.
    private static ArrayList<AdInfo> sortAdInfoList(ArrayList<AdInfo> lAdList) {
        Logger.logInfo(TAG, "__sortAdInfoList: lAdList==" + lAdList);
        sortedAds.clear();

        AdInfo pAdInfo;
        int i;
        for (i = 0; i < lAdList.size(); ++i) {
            pAdInfo = lAdList.get(i);
            // Entries with weight 0 or less are left out of both the totals and the result.
            if (pAdInfo.getWeight() > 0) {
                Logger.logInfo(TAG, "__sortAdInfoList: pAdInfo==" + pAdInfo.toString());
                sortedAds.add(pAdInfo);
            }
        }

        double totalWeight = 0.0;
        double totalShown = 0.0;

        for (i = 0; i < sortedAds.size(); ++i) {
            pAdInfo = sortedAds.get(i);
            Logger.logInfo(TAG, "__sortAdInfoList: pAdInfo1==" + pAdInfo.toString());
            // Example: an entry of weight 30 and a default-weight entry with defaultWeight 10,
            // shown 2 and 3 times, give totalWeight 40 and totalShown 5. A default-weight entry
            // still needs a positive getWeight to pass the filter above.
            if (pAdInfo.isDefaultWeight()) {
                totalWeight += defaultWeight;
            } else {
                totalWeight += pAdInfo.getWeight();
            }
            totalShown += pAdInfo.getShownCount();
        }


        for (i = 0; i < sortedAds.size(); ++i) {
            pAdInfo = sortedAds.get(i);
            Logger.logInfo(TAG, "__sortAdInfoList: pAdInfo2==" + pAdInfo.toString());
            // Every kept entry receives the same totals before sorting; the order itself comes
            // from AdInfo's own compareTo.
            pAdInfo.setTotalWeight(totalWeight);
            pAdInfo.setTotalShown(totalShown);
        }

        Collections.sort(sortedAds);
        Logger.logInfo(TAG, "__sortAdInfoList: lAdList3==" + lAdList.toString());
        Logger.logInfo(TAG, "__sortAdInfoList: lAdList4==" + sortedAds.toString());
        return sortedAds;
    }

    /**
     * Divides by density. At density 2.0, 100 gives 50. Adding 0.5 rounds non-negative values to
     * the nearest integer.
     */
    public static int pxToDip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * Multiplies by density and rounds non-negative results; 10 dip at density 2.75 gives 27.5 +
     * 0.5, which truncates to 28.
     */
    public static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * Looks up attr inside the server section named "AdType_" plus adType; for example, adType
     * "banner" reads section AdType_banner.
     */
    public static String getAdTypeConfig(String attr, String adType) {
        return parenthesesFlashStr(attr, "AdType_" + adType);
    }

    /**
     * Parses cachedServerJson on every call. An empty or null section reads attr at top level;
     * otherwise the lookup is inside that section's object. Returns null when there is no cache,
     * the key is missing or parsing fails. A section that is not a JSON object makes optJSONObject
     * return null and also ends in the catch. optString turns non-string values into text, so a
     * JSON true comes back as "true".
     */
    public static String parenthesesFlashStr(String attr, String section) {
        try {
            if (TextUtils.isEmpty(cachedServerJson)) {
                return null;
            }
            JSONObject json = new JSONObject(cachedServerJson);
            if (TextUtils.isEmpty(section)) {
                if (json.has(attr)) {
                    return json.optString(attr);
                }
            } else {
                if (json.has(section)) {
                    JSONObject sectionJson = json.optJSONObject(section);
                    if (sectionJson.has(attr)) {
                        return sectionJson.optString(attr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logInfo("\u83b7\u53d6\u540e\u53f0\u63a7\u5236\u81ea\u5b9a\u4e49\u914d\u7f6e\u7684\u503c", "\u89e3\u6790\u5931\u8d25\uff1a" + e.getMessage());
        }
        return null;
    }

    /**
     * Shows a non-cancelable loading dialog on sActivity unless there is no activity or one is
     * already showing; the dialog is kept in alertDialog so assoInte can dismiss it.
     */
    public static void parseInvoEnd() {
        Logger.logWarning(TAG, "parseInvoEnd\uff0c sActivity:" + sActivity);
        try {
            if (sActivity == null) {
                return;
            }
            if (alertDialog != null && alertDialog.isShowing()) {
                return;
            }
            alertDialog = new AlertDialog.Builder(sActivity).create();
            // A ColorDrawable with no color is transparent, replacing the default dialog
            // background.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            alertDialog.setCancelable(false);
            alertDialog.setOnKeyListener(new BackKeyDialogListener());
            // The window stays non-focusable while it is shown and the immersive flags are
            // applied, and focus is restored only after that.
            alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            alertDialog.show();
            // The content view is set after show because AlertDialog installs its own layout when
            // first shown and would replace one set earlier.
            alertDialog.setContentView(R.layout.loading_alert);
            alertDialog.setCanceledOnTouchOutside(false);
            hideSystemUi(alertDialog.getWindow().getDecorView());
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // DismissLoadingDialogTask runs after 5000 ms whether or not the dialog was dismissed
            // meanwhile.
            postOnUiDelayed(new DismissLoadingDialogTask(), dialogTimeoutMillis);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logInfo(TAG, "show loading dialog error:" + e.getMessage());
        }
    }

    /**
     * Does nothing when no dialog was made or it is no longer showing.
     */
    public static void assoInte() {
        Logger.logWarning(TAG, "dialog is dismissing");
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private static void hideSystemUi(View decorView) {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19, KitKat, so older devices keep their
        // default system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * The server section value comes first, and only null falls back to tagAs config, so an empty
     * server value is returned as is.
     */
    public static String getConfigOrDefault(String attr, String adType) {
        String value = getAdTypeConfig(attr, adType);
        if (value == null) {
            value = tagAs.getConfig(attr, sActivity);
        }
        return value;
    }

    /**
     * A splash ad has loaded.
     */
    public static void markStartScreenLoaded() {
        adLoadedFlag = true;
    }

    /**
     * Returns text, not a boolean: with the default threshold 15, a count of 14 gives "false" and
     * 15 gives "true".
     */
    public static String getOldUserFlag() {
        Logger.logWarning(TAG, "adPlayTimes >= timesToOldUser:" + (adPlayCount >= timesToOldUser));
        return (adPlayCount >= timesToOldUser) ? "true" : "false";
    }

    public static int getAdPlayCount() {
        return adPlayCount;
    }

    /**
     * Stores at most timesToOldUser; a count of 40 with threshold 15 saves 15, which still sets
     * the old-user flag after reload. commit writes synchronously.
     */
    public static void saveAdPlayCount() {
        Logger.logWarning(TAG, "save:" + adPlayCount);
        SharedPreferences.Editor edit = PrefsHolder.getPrefs().edit();
        edit.putInt(adPlayTimesKey, Math.min(adPlayCount, timesToOldUser));
        edit.commit();
    }

    /**
     * Synchronized on the class so concurrent increments are not lost; the new count stays in
     * memory until saveAdPlayCount runs.
     */
    public synchronized static void incrementAdPlayCount() {
        adPlayCount++;
        Logger.logWarning(TAG, "adPlayTimes++:" + adPlayCount);
    }

}
