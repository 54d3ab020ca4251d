/*
 * Static entry point that starts several third-party analytics SDKs (TalkingData, Umeng,
 * GameAnalytics, Kochava, Reyun and the OAID library) from keys read through tagAs.getConfig, and
 * passes lifecycle, page and event calls on to them. The TalkingData, GameAnalytics, Kochava and
 * Reyun init methods set a readiness flag only when their key is present. The task classes in this
 * package read those flags, so events reach only SDKs that were started. The public forwarding
 * methods get the current activity from tagAssert, return silently when it is null, and hand a
 * task object to runOnUiThread.
 */
package sdk.analytics.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import callMemo.hooSubsRefactoring.devRegisterPair.GameTaskActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import com.bun.miitmdid.core.JLibrary;
import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import dalriTix.controlCo.util.log.Logger;
import sdk.core.util.lifecycle.AppExitCallback;
import dalriTix.fieldQualifiedClone.perFeatureFractal.ExitCallback;
import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.PrefsHolder;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class operatingClipboard {
    private static final String gameTag = "game";

    /**
     * Used by the task classes as the log tag for caught exceptions; its value is the simple class
     * name.
     */
    static final String logTag = operatingClipboard.class.getSimpleName();
    static boolean enabled = true;
    /**
     * Evaluated once, when the class is initialized, so it does not follow later activity changes.
     * A null activity casts to null.
     */
    public static GameTaskActivity persistence = (GameTaskActivity) tagAssert.getActivity();


    /**
     * Listener instances shared through these static fields rather than created per call.
     */
    static UmengOnlineConfigureListener onlineConfigListener = new OnlineConfigListener();
    static AppExitCallback appExitListener = new AppExitHandler();
    static ExitCallback exitListener = new ExitListenerImpl();
    /**
     * Readiness flags written by the init methods below and read by the event tasks. They stay
     * false until the matching key is configured, and nothing here resets them.
     */
    static boolean gameAnalyticsReady;
    static boolean kochavaReady;
    static boolean reyunReady;


    /**
     * Starts TalkingData.
     * Does nothing without a WelritixAppKey. A positive slotResolutionIll is appended to the
     * channel: channel "abc" with 3 becomes "abc_3". Zero or a negative value leaves the channel
     * as it is.
     */
    public static void initWelriTix(Context context) {
        String appKey = tagAs.getConfig("WelritixAppKey");
        String channel = tagAs.getConfig("myTDChannel");

        if (!TextUtils.isEmpty(appKey)) {
            int channelGroup = tagAs.slotResolutionIll();
            if (channelGroup > 0) {
                Logger.debug("测试", "使用逻辑层分组渠道初始化");
                channel = channel + "_" + channelGroup;
            } else {
                Logger.debug("测试", "使用正常渠道初始化");
            }

            // The TalkingData flag is set right after TCAgent.init, so tasks such as
            // ActivityPauseRunnable call TCAgent only once it has been initialized.
            TCAgent.init(context, appKey, channel);
            tagAs.talkingDataReady = true;
            TCAgent.setReportUncaughtExceptions(true);
            Logger.debug("测试", "welriTix 初始化完毕");
            Logger.debug("测试", "welriTix channel:" + channel);
        }
    }

    /**
     * Uses the same channel suffix rule as initWelriTix. Nothing happens without an
     * UmengAppKey.
     */
    public static void initUmeng(Context context) {
        String appKey = tagAs.getConfig("UmengAppKey");
        String channel = tagAs.getConfig("myTDChannel");
        if (!TextUtils.isEmpty(appKey)) {
            int channelGroup = tagAs.slotResolutionIll();
            if (channelGroup > 0) {
                Logger.debug("测试", "友盟使用逻辑层分组渠道初始化");
                channel = channel + "_" + channelGroup;
            } else {
                Logger.debug("测试", "友盟使用正常渠道初始化");
            }
            UMConfigure.init(context, appKey, channel
                    , 1, null);
            // Manual page mode, so page tracking relies on explicit page start and end calls
            // rather than automatic activity collection.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
            Logger.debug("测试", "友盟 初始化完毕：" + appKey);
            Logger.debug("测试", "友盟 channel:" + channel);
        }
    }

    /**
     * One-shot guard for showPrivacySetting. Once set it stays true for the life of the process,
     * so the privacy check runs at most once.
     */
    private static boolean isShowPrivacy = false;

    public static void initActivity(Activity activity) {
    }

    public static void initGameAnalytics(Activity activity) {
        try {
            String gameKey = tagAs.getConfig("gameAnalytic_game_key");
            String secretKey = tagAs.getConfig("gameAnalytic_secret_key");
            // Both keys are required. If either is empty, nothing is started and
            // gameAnalyticsReady stays false.
            if (!TextUtils.isEmpty(gameKey) && !TextUtils.isEmpty(secretKey)) {
                gameAnalyticsReady = true;
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                // The app's versionName is registered as the build before initializeWithGameKey is
                // called.
                GameAnalytics.configureBuild(packageInfo.versionName);
                GameAnalytics.initializeWithGameKey(activity, gameKey, secretKey);
                Logger.debug(logTag, "game key " + gameKey);
                Logger.debug(logTag, "secretKey key ***");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * Starts Kochava when kochavaAppKey is set. EndEventRunnable also checks Tracker.isConfigured
     * before sending.
     */
    public static void initKochava(Context context) {
        final String appGuid = tagAs.getConfig("kochavaAppKey");
        if (!TextUtils.isEmpty(appGuid)) {
            kochavaReady = true;
            Tracker.configure(new Tracker.Configuration(context)
                    .setAppGuid(appGuid)
                    .setLogLevel(3)
            );
            Logger.debug("测试", "kochava 初始化完毕");
        }
    }

    /**
     * Starts Reyun with reyun_app_id and the plain channel, without the group suffix that
     * TalkingData and Umeng use. It then registers the SDK's device id as the account id.
     * Exceptions are only logged.
     */
    public static void initReyun(Context context) {
        try {
            String channel = tagAs.getConfig("myTDChannel");
            String appId = tagAs.getConfig("reyun_app_id");
            if (!TextUtils.isEmpty(appId)) {
                reyunReady = true;
                Tracking.initWithKeyAndChannelId(context, appId, channel);
                Tracking.setRegisterWithAccountID(Tracking.getDeviceId());
                Logger.debug("测试", "reyun 初始化完毕");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * Initializes the OAID library with the application context rather than the context passed in.
     * Failures are only logged.
     */
    public static void initOAIDSDK(Context context) {
        try {
            JLibrary.InitEntry(context.getApplicationContext());
            Logger.debug("测试", "oaid 初始化完毕");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(logTag, e.getMessage());
        }
    }

    /**
     * Posts SdkInitTask to the current activity's UI thread. With no activity the call does
     * nothing and is not retried.
     */
    public static void sdkInit() {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new SdkInitTask(activity));
    }

    /**
     * Compares two epoch-millisecond times by their yyyy-MM-dd form in the default time zone. For
     * example, 23:59 and 00:01 on the next day give different strings, so the result is false. A
     * null argument throws when it is unboxed.
     */
    private static boolean isSameDay(Long oldTime, Long newTime) {
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        String oldDate = ymd.format(new Date(oldTime));
        String newDate = ymd.format(new Date(newTime));
        return TextUtils.equals(oldDate, newDate);
    }

    //UMMobclickController
    public static void setDebugMode(boolean debug) {
        Logger.info("UMMobclickController", "setDebugMode=" + debug);
        MobclickAgent.setDebugMode(debug);
        OnlineConfigAgent.getInstance().setDebugMode(debug);
    }

    /**
     * This method and the forwarding methods below share one pattern. They take the current
     * activity, drop the call if it is null, and pass a task to runOnUiThread. That runs the task
     * at once when already on the UI thread and queues it otherwise.
     */
    public static void resume() {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ResumeTask(activity));
    }

    public static void pause() {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ActivityPauseRunnable(activity));
    }

    public static void pageStart(String pageName) {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new PageStartTask(pageName, activity));
    }

    public static void pageEnd(String pageName) {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new PageEndTask(pageName, activity));
    }

    /**
     * Synchronized, so concurrent callers cannot both pass the isShowPrivacy check. The flag is
     * set before the conditions are tested, so a failed check is never repeated.
     */
    synchronized static void showPrivacySetting(Activity activity) {
        if (isShowPrivacy) {
            return;
        }
        isShowPrivacy = true;
        // a stored value takes precedence over the configured one
        String privacySetting = PrefsHolder.getPrefs().getString("is_show_privacySetting", null);
        if (TextUtils.isEmpty(privacySetting)) {
            privacySetting = tagAs.getConfig("is_show_privacySetting", activity);
        }
        // The privacy screen opens only when three things hold: the setting is exactly "true", the
        // user has not already allowed privacy, and slotResolutionIll returns 1. For example, a
        // stored "false" blocks it even if the config says "true".
        if ("true".equals(privacySetting) && !PrefsHolder.getPrefs().getBoolean("is_allow_privacy", false)
                && tagAs.slotResolutionIll() == 1) {
            Intent intent = new Intent();
            // Implicit intent whose action is the package name plus ".privacy". An activity must
            // declare that action, or startActivity throws ActivityNotFoundException.
            intent.setAction(activity.getPackageName() + ".privacy");
            activity.startActivity(intent);
            Log.e("测试", "PrivacySettingsActivity.setPrivacyPageListener");
        }
    }

    /**
     * Labelled events go through EventTask. ExitListenerImpl calls this with an empty label.
     */
    public static void sendEvent(String eventId, String label) {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new EventTask(activity, eventId, label));
    }

    public static void sendEventValue(final String event, final int num) {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new EventValueTask(event, num, activity));
    }

    public static void sendEventName(final String event) {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new BeginEventTask(event, activity));
    }

    /**
     * Goes through EndEventRunnable, which adds the endEvent_ prefix to the id for every SDK
     * except Kochava's event name.
     */
    public static void endEvent(final String eventId) {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new EndEventRunnable(eventId, activity));
    }

    public static void beginEventWithLabel(String eventId, String label) {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new BeginEventLabelTask(activity, eventId, label));
    }

    public static void endEventWithLabel(String eventId, String label) {
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new EndEventWithLabelRunnable(activity, eventId, label));
    }

    /**
     * Logs on the caller's thread, then posts OnlineConfigStartRunnable, which only logs again.
     * This method makes no OnlineConfigAgent call.
     */
    public static void updateOnlineConfig() {
        Logger.info("UMMobclickController", "updateOnlineConfig");
        final Activity activity = tagAssert.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new OnlineConfigStartRunnable());
    }

    /**
     * Runs GameTaskActivity.prepare and returns an empty string whatever the key.
     */
    public static String persistedString(String key) {
        GameTaskActivity.prepare();
        return "";
    }

}
