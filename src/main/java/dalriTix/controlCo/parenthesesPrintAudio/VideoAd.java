/*
 * Static video-ad control. init marks isAlreadyInit and posts RefreshDeviceInfoTask. loadVideo
 * either polls through RetryLoadVideoTask while AdProtocol.delayVideoLoad is set, or sets
 * isLoading and posts LoadAdsTask after the wait. showVideo posts ShowVideoTask only when a
 * weighted video adapter or an interstitial is ready. After an onDestroy, onProtocolCreate is
 * called from AdProtocol.onAppCreate and repeats init and loadVideo if they had run before.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import sdk.analytics.tasks.operatingClipboard;

import ad.interstitial.AdAdapterBase;

/**
 * 视频广告控制
 */
public class VideoAd extends TagHolder {
    //=============================================================================
    // VideoAd
    //=============================================================================

    static String logTag = VideoAd.class.getName() + "LKCTAG";
    // 加载等待时长，单位：毫秒
    private static int loadWaitMillis = 50000;
    // 重试延迟，单位：毫秒
    private static int retryDelayMillis = 2000;
    static boolean unusedFlag = true;
    /**
     * Read by CppOptionListener; once true, that listener no longer calls initOption2.
     */
    public static boolean isAlreadyInit = false;
    public static boolean isLoading = false;

    public static void init() {
        Logger.v(logTag, "init VideoAd");
        isAlreadyInit = true;
        AdProtocol.postOnUiCurrent(new RefreshDeviceInfoTask());

    }

    public static void onProtocolCreate() {
        Logger.d("测试", "protocol oncreate 222222222222222222222");
        if (isAlreadyInit) {
            init();
        }
        Logger.d("测试", "11111111.....");
        // isLoading survives onDestroy, whose body is empty, so a load started before a destroy is
        // scheduled again after the recreate.
        if (isLoading)
            loadVideo();
    }

    private static void reservedHook() {
    }




    public static void onResume() {
    }

    /**
     * While delayVideoLoad is set, this re-checks every 2000 ms. Otherwise it marks loading and
     * posts LoadAdsTask after 50000 ms. isLoading is never cleared in this class.
     */
    public static void loadVideo() {

        if (!AdProtocol.delayVideoLoad) {
            Logger.d("测试", "正常加载视频.....");
            isLoading = true;
            Logger.i(logTag, "load wait");

            AdProtocol.postOnUiDelayed(new LoadAdsTask(), loadWaitMillis);

            return;
        }

        AdProtocol.postOnUiDelayed(new RetryLoadVideoTask(), retryDelayMillis);
    }


    public static void showVideo() {
        Logger.i(logTag, "显示视频广告");
        // A ready interstitial alone is enough to post ShowVideoTask; with neither ready, the call
        // only logs.
        if (isVideoReady() || InterstitialAdManager.hasReadyAd()) {
            Logger.i(logTag, "ShowVideo wait");

            AdProtocol.postOnUiCurrent(new ShowVideoTask());

            return;
        }

        Logger.i(logTag, "ShowVideo error, no init");
    }

    public static void onVideoCompleted(final String adName) {
        Logger.i(logTag, "InterstitialAdManager.ForcedShow onVideoCompleted ");
        operatingClipboard.sendEvent("FullscreenAd_ForcedShow_onVideoCompleted",null);
        coOveOpti.sendCustomEvent("onVideoCompleted");
        coOveOpti.sendCustomEvent("onForceFullscreen", adName);
    }

    public static void setVideoPlayFull(boolean isFull) {
    }

    /**
     * Returns true at the first adapter that has both a ready video and weighting on; an empty
     * registry gives false.
     */
    public static boolean isVideoReady() {
        Logger.d("isVideoReady", "isVideoReady: ");
        for (AdAdapterBase ad : AdProtocol.adRegistry.values()) {
            Logger.v("isVideoReady", "ad Name " + ad.getAdName()
                    + ".isWeightHas() " + ad.hasWeight());
            Logger.v("isVideoReady", "ad Name " + ad.getAdName()
                    + ".isVideoCanShow " + ad.isVideoReady());
            if (ad.isVideoReady() && ad.hasWeight()) {
                Logger.v(logTag, "ad Name 视频广告加载完成,可以显示");
                return true;
            }
        }
        Logger.d("isVideoReady", "isVideoReady: false");
        return false;
    }

    public static void onPause() {

    }

    /**
     * Empty, so AdProtocol.onDestroy leaves isAlreadyInit and isLoading as they were.
     */
    public static void onDestroy() {

    }
}
