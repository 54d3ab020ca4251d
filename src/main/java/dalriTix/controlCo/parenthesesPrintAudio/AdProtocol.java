/*
 * Static ad controller for the game's host activity. onAppCreate picks that activity, runs
 * initOption2, rebuilds adRegistry from the adapter classes listed in the whiteKeyList config,
 * refills serviceAdList from saved weights, calls onCreate on each adapter and registers
 * AdLifecycleCallbacks. The lifecycle methods forward to every adapter in adRegistry, and weight
 * changes are posted to the UI thread as tasks. onDestroy saves play counts, tears the managers
 * down and empties the registry. It also sets isNeedReCreate, so the next onAppCreate recreates
 * the banner, interstitial and video parts too. sActivity, adRegistry and activityResumed come
 * from AdProtocolBase.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import callMemo.hooSubsRefactoring.devRegisterPair.HostActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import dalriTix.controlCo.parenthesesPrintAudio.lifecycle.AdLifecycleCallbacks;
import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn.CppOptionBridge;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ad.interstitial.AdAdapterBase;

public class AdProtocol extends AdProtocolBase {
    static String logTag = "dalriTix.controlCo.parenthesesPrintAudio.arraSpecification";
    /**
     * Set by CppOptionListener once its initOption2 call has returned, so that listener does not
     * run it again.
     */
    static boolean optionsSet = false;
    /**
     * Set by onDestroy; onAppCreate reads it to decide whether the banner, interstitial and video
     * managers are created again.
     */
    public static boolean isNeedReCreate = false;
    /** The weights the game set, by ad name; saved under AdProtocolBase.serviceAdListKey. */
    static ArrayList<AdInfo> serviceAdList = new ArrayList<AdInfo>();
    /** The game activity the banner, fullscreen and video parts work on. */
    public static HostActivity activity;

    /**
     * Runs initProtocol and then onContextReady, whose body is empty here, so the visible effect
     * is initProtocol whether or not an activity is set.
     */
    public static void initOption2() {
        Logger.d("测试", "initOption()");
        initProtocol();
        if (sActivity != null) {
            onContextReady(sActivity);
        }
    }

    /**
     * The registry is emptied before reloading, so adapters from an earlier load never survive. An
     * unchecked exception escaping loadAdClasses also skips BannerAdManager.onAdsLoaded.
     */
    private static void resetAds() {
        adRegistry.clear();
        try {
            loadAdClasses(adRegistry);
            BannerAdManager.onAdsLoaded();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("测试", e.getMessage());
        }
    }

    /**
     * Empty; initOption2 calls it only when sActivity is set.
     */
    public static void onContextReady(Context context) {
    }

    /** The splash is over: the splash screen no longer shows. */
    public static void onSplashFinish() {
        Logger.d(logTag, "onSplashFinish");
        AdStateFlags.isSplashShowing = false;
    }

    /** The splash screen is about to load and show its ads. */
    public static void loadSplashAds() {
        Logger.d(logTag, "loadSplashAds");
        AdStateFlags.isSplashShowing = true;
    }

    // 将名称片段转换为混淆后的包名或类名片段
    public static String toObfuscatedName(String s) {
        Logger.d(logTag, "stringTransform str " + s.trim());
        String ss = tagAs.encode(s.trim());
        byte[] byteArray = ss.getBytes();
        char[] name = new char[byteArray.length];
        int asciiCount = 0;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // 取0xff是因为大于127会为负
            name[i] = (char) ((byteArray[i] & 0xff) % 58 + 65);
            asciiCount += name[i];
            // Codes 91..96 fall between 'Z' and 'a' and are moved with % 26 + 97, so 91 gives 13 +
            // 97 = 110, 'n'; asciiCount was summed before this remap.
            if (name[i] > 'Z' && name[i] < 'a') {
                name[i] = (char) ((name[i]) % 26 + 97);
            }
            stringBuffer.append(name[i]);
        }
        String awvnam = stringBuffer.toString();
        Logger.d(logTag, "stringTransform name " + awvnam + "  asciiCount " + asciiCount);
        // Results over 15 characters are cut to (asciiCount % 12) + 4 characters, 4 to 15; e.g.
        // asciiCount 1000 gives 1000 % 12 = 4, so 8 characters.
        if (awvnam.length() > 15) {
            int length = (asciiCount % 12) + 4;
            return awvnam.substring(0, length);
        } else {
            return awvnam;
        }
    }

    /**
     * Returns early without an activity. Each whiteKeyList entry names an adapter class (e.g.
     * "ad.interstitial.TopOnAdapter"); five slots of it go into ads under their names.
     */
    public static void loadAdClasses(Map<String, AdAdapterBase> ads) {
        if (sActivity == null) {
            Logger.i(logTag, "Procotol sActivity is null");
            return;
        }
        // The value is comma separated and each entry is trimmed; an empty or absent value leaves
        // ads untouched.
        String whiteKeyList = tagAs.getConfig("whiteKeyList", sActivity);
        if (TextUtils.isEmpty(whiteKeyList)) {
            return;
        }
        String[] adNames = whiteKeyList.split(",");
        for (int i = 0; i < adNames.length; i++) {
            Logger.d(logTag, "adNames[i] " + adNames[i]);
            String className = adNames[i].trim();
            try {
                Class<?> clazz = Class.forName(className);

                Logger.d(logTag, "clazz.getName()" + clazz.getName());

               /*加载全部5个广告方式*/
                for (int j = 1; j <= 5; j++) {
                    // Each class needs an (Activity, int) constructor and is built once per slot
                    // 1..5; if two slots return the same name, the later adapter replaces the
                    // earlier. A caught reflection failure drops that class's remaining slots and
                    // the loop goes on with the next class. A class that is not an AdAdapterBase
                    // throws ClassCastException, which leaves this method.
                    AdAdapterBase baseAd = (AdAdapterBase) clazz.getConstructor(Activity.class, int.class).newInstance(sActivity, j);
                    Logger.d(logTag, "baseAd.getAdName()" + baseAd.getAdName());
                    try {
                        ads.put(baseAd.getAdName(), baseAd);//绑定广告名字和广告对象
                    } catch (NoClassDefFoundError error) {
                        Logger.d(logTag, baseAd.getAdName() + "广告代码没有依赖进来");
                    }
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoClassDefFoundError error) {
                Logger.d(logTag, className + "广告代码没有依赖进来");
            }

        }
    }


    public static void onDestroy() {
        // Play counts are saved before the managers and the video part are torn down.
        saveAdPlayCount();
        BannerAdManager.destroy();
        InterstitialAdManager.destroy();
        VideoAd.onDestroy();
        // The destroyed adapters get no more activity calls; the next onAppCreate builds new ones.
        adRegistry.clear();
        isNeedReCreate = true;
    }

    public static void onAppCreate() {
        // An sActivity that is already a HostActivity is kept; otherwise the one from
        // tagAssert.getActivity() is used, and activity changes only when that one is a
        // HostActivity.
        if (!(sActivity instanceof HostActivity)) {
            sActivity = tagAssert.getActivity();
        }
        Logger.d(logTag, "sActivity1:" + sActivity);
        if (sActivity instanceof HostActivity) {
            activity = (HostActivity) sActivity;
        }
        // initOption2 runs before resetAds, so initProtocol comes before the adapters are built,
        // and resetAds must come before loadAdList, which reads adRegistry.
        initOption2();
        resetAds();

        // Installed on every onAppCreate; the listener itself calls initOption2 at most once.
        CppOptionBridge.setCppSetOptionListener(new CppOptionListener());
        if (serviceAdList != null) {
            // Cleared first because loadAdList only appends, so repeated onAppCreate calls would
            // otherwise duplicate entries.
            serviceAdList.clear();
            loadAdList();
        }

        if (adRegistry != null) {
            Logger.d(logTag, "managerAds is not null");
            for (AdAdapterBase adAdapterBase : adRegistry.values()) {
                adAdapterBase.onCreate();
            }
        } else {
            Logger.d(logTag, "managerAds is null");
        }
        Logger.d(logTag, "managerAds is isNeedReCreate==" + isNeedReCreate);


        Logger.d("测试", "protocol oncreate 00000000000000000000000");
        //注册Activity生命周期回调
        sActivity.getApplication().unregisterActivityLifecycleCallbacks(AdLifecycleCallbacks.getInstance());
        sActivity.getApplication().registerActivityLifecycleCallbacks(AdLifecycleCallbacks.getInstance());
        // The managers are created again here only after an onDestroy has set the flag.
        if (isNeedReCreate) {
            BannerAdManager.onCreate();
            InterstitialAdManager.onCreate();
            Logger.d("测试", "protocol oncreate 1111111111111111111");
            VideoAd.onProtocolCreate();
        }
    }

    public static void onStart() {
        Logger.d(logTag, "onStarts++Activity:" + sActivity);
        for (AdAdapterBase adAdapterBase : adRegistry.values()) {
            adAdapterBase.onStart();
        }
    }

    public static void onPause() {
        Logger.d(logTag, "onPauses++Activity:" + sActivity);
        for (AdAdapterBase adAdapterBase : adRegistry.values()) {
            adAdapterBase.onPause();
        }
    }

    public static void onStop() {
        // Play counts are saved on every stop, not only on destroy.
        saveAdPlayCount();
        Logger.d(logTag, "onStop++sActivity:" + sActivity);
        // activityResumed is true from onResume until onStop; onPause leaves it set.
        activityResumed = false;
        for (AdAdapterBase adAdapterBase : adRegistry.values()) {
            adAdapterBase.onStop();
        }
    }

    public static void onResume() {
        Logger.d(logTag, "onResume++sActivity:" + sActivity);
        activityResumed = true;
        for (AdAdapterBase adAdapterBase : adRegistry.values()) {
            adAdapterBase.onResume();
        }
    }

    /**
     * 设置每种广告的权重
     *
     * @param adName  广告名字
     * @param weight  广告权重
     */
    public static void setAdViewWeight(String adName, int weight) {
        Logger.i(logTag, "SetAdViewWeight sAdType=" + adName + " iWeight=" + weight);
        // The weight is applied later on the UI thread by AdWeightRunnable, not during this call.
        AdProtocol.postOnUiCurrent(new AdWeightRunnable(adName, weight));
    }


    public static void clearAllAdViewWeight() {
        Logger.i(logTag, "ClearAllAdViewWeight");
        AdProtocol.postOnUiCurrent(new AdListRefresher());
    }

    /**
     * Runs on the calling thread, unlike the posted weight methods, and turns weighting off on
     * every registered adapter.
     */
    public static void disableAllWeights() {
        for (AdAdapterBase ad : adRegistry.values()) {
            //重置广告参数
            ad.setWeightEnabled(false);
        }
    }

    public static void enableAdWeight(boolean bEnable, int iDefalutWeight) {
        Logger.i(logTag, "EnableAdViewWeight bEnable=" + bEnable + " iDefalutWeight=" + iDefalutWeight);
        // Applied later on the UI thread by SetAdEnableTask.
        postOnUiCurrent(new SetAdEnableTask(bEnable, iDefalutWeight));
    }



    /*
     * ========================================= 广告等级操作 =============================================
     */
    public static void saveAdList(final ArrayList<AdInfo> list) {
        try {
            Logger.d(logTag, "saveAdList list==" + list);
            HashMap<String, Integer> weightMap = new HashMap<>();
            for (AdInfo adInfo : list) {
                Logger.d(logTag, "saveAdList adInfo==" + adInfo.getAdName()
                        + "  adInfo.getWeight()==" + adInfo.getWeight());
                weightMap.put(adInfo.getAdName(), adInfo.getWeight());
            }
            Logger.d(logTag, "saveOrderIDList s==" + weightMap);
            if (list != null) {
                String json = JSONObject.toJSONString(weightMap);
                Logger.d(logTag, "saveOrderIDList s==" + json);
                tagAssert.creLvalue(AdProtocolBase.serviceAdListKey, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(logTag, "saveAdList: e==" + e.toString());
        }
    }


    /**
     * Appends one entry per registered adapter, with weight 0 when none is stored (also when no
     * weights are stored yet). Callers must clear serviceAdList first. On an unparsable value the
     * exception is only logged.
     */
    public static void loadAdList() {
        try {
            String value = tagAssert.fieldBitmap(AdProtocolBase.serviceAdListKey, null);
            Logger.d(logTag, "getAdList: value==" + value);
            Map<String, Integer> valueMap = JSON.parseObject(value, HashMap.class);
            Logger.d(logTag, "getAdList: hashMap==" + valueMap);
            Logger.d(logTag, "getAdList: managerAds==" + adRegistry);
            //设置广告等级
            for (AdAdapterBase adAdapterBase : adRegistry.values()) {
                if (null == adAdapterBase) continue;

                String adName = adAdapterBase.getAdName();
                Logger.d(logTag, "getAdList: adName==" + adName);
                int weight = 0;
                if (valueMap != null && valueMap.containsKey(adName)) {
                    weight = valueMap.get(adName);
                    Logger.d(logTag, "getAdList: weight==" + weight);
                }
                AdInfo adInfo = new AdInfo(adName, weight);
                serviceAdList.add(adInfo);
            }
            Logger.d(logTag, "getAdList: serviceAdList==" + serviceAdList);
        } catch (Exception e) {
            Logger.d(logTag, "getAdList: e==" + e.toString());
        }
    }

}
