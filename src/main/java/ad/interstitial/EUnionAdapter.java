/*
 * Connects one ad SDK to the shared AdAdapterBase lifecycle for a given slot. The constructor
 * creates the listener objects and then calls initConfig. initSdk then starts the SDK. The init
 * methods build the video, interstitial and banner objects only when a remote switch is on and the
 * matching key is non-empty. The load methods request ads on those objects. The listeners set the
 * base-class ready flags, and the readiness checks and show methods read those flags together with
 * the state of each object. Start-screen ads are not supported here: their init returns false, and
 * their load and show steps do nothing.
 */
package ad.interstitial;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;

import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;
import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

public class EUnionAdapter extends AdAdapterBase {
    static final String logTag = "rsht.kuvxjkyxzutw.ylhtjtiskslt.tjyjuuvwkkyiyqm.wyxsx";
    /**
     * Built once in initBannerAd. It is reused for every banner load and handed out by
     * getBannerView.
     */
    private UnifiedBannerView bannerView;
    private RewardVideoADListener rewardListener;
    private RewardVideoAD rewardVideoAd;
    private UnifiedInterstitialADListener interstitialListener;
    /**
     * Package-private, unlike the other ad objects. loadFullscreen replaces it on every load.
     */
    UnifiedInterstitialAD interstitialAd;
    UnifiedInterstitialMediaListener mediaListener;
    private UnifiedBannerADListener bannerListener;
    private final String platformName;

    /**
     * The listeners, slot, platform name and a new empty AdKeyConfig are all assigned before
     * initConfig(activity). Whatever that base-class call does can therefore already rely on them.
     */
    public EUnionAdapter(Activity activity, int position) {
        this.platformName = "EUnion";
        this.rewardListener = new EUnionRewardVideoListener(this);
        this.interstitialListener = new GdtFullscreenListener(this);
        this.bannerListener = new EUnionBannerListener(this);
        this.mediaListener = new GdtInterstitialVideoListener(this);
        adSlot = position;
        adPlatform = platformName;
        keyConfig = new AdKeyConfig();
        initConfig(activity);
    }


    /**
     * 初始化广告sdk
     */
    @Override
    protected void initSdk() {
        // Logs the whole key set through AdKeyConfig.toString before any check, so an empty or
        // null appId shows up in the log.
        Logger.debug(logTag, getAdTag() + keyConfig.toString());
        // The SDK is initialised only when there is both an activity and an app id. Otherwise only
        // a log line is written and onSdkInited is not called from here.
        if (this.activity != null && keyConfig.appId != null) {
            // The SDK is given the application context, not the activity itself, together with the
            // configured app id.
            GDTADManager.getInstance().initWith(this.activity.getApplicationContext(), keyConfig.appId);
            //上报初始化完毕
            operatingClipboard.sendEvent("A_EUnionAd_SdkInit_Complete", null);
            // The init-complete event is reported first, and only then does the base class hear
            // that the SDK is ready.
            onSdkInited();
        } else {
            Logger.debug(logTag, getAdTag() + "init sdk failed:" + this.activity + ", appid:" + keyConfig.appId);
        }
    }


    @Override
    protected boolean initStartScreenAd(Activity context) {
        return false;
    }

    @Override
    protected boolean initVideoAd(Activity context) {
        boolean ret = false;
        // Both the remote switch and a non-empty code id are required. If either is missing,
        // rewardVideoAd stays null, false is returned, and loadVideoAd later only logs.
        if (AdProtocolBase.isConfigEnabled(
                "enable_eunionad_video_ad", "enable_eunionad_video_ad")) {
            Logger.debug(logTag, getAdTag() + " initVideo-准备-codeid==" + keyConfig.videoKey
                    + "  app_id==" + keyConfig.appId);
            if (!TextUtils.isEmpty(keyConfig.videoKey)) {
                ret = true;
                Logger.debug(logTag, getAdTag() + " initVideo-准备-codeid2==" + keyConfig.videoKey);
                // The context argument is not used. The ad is built on this.activity, and no
                // request is sent until loadVideoAd calls loadAD.
                rewardVideoAd = new RewardVideoAD(this.activity, keyConfig.videoKey, this.rewardListener);
            } else Logger.debug(logTag, getAdTag() + " initVideo初始化失败-key==为空");
        }
        return ret;
    }

    @Override
    protected boolean initFullscreenAd(Activity context) {
        boolean ret = false;
        if (AdProtocolBase.isConfigEnabled(
                "enable_eunionad_fullscreen_ad", "enable_eunionad_fullscreen_ad")) {
            Logger.debug(logTag, getAdTag() + " initFullscreen-准备-codeid==" + keyConfig.fullscreenKey
                    + "  app_id==" + keyConfig.appId);
            if (!TextUtils.isEmpty(keyConfig.fullscreenKey)) {
                ret = true;
                Logger.debug(logTag, getAdTag() + " initFullscreen-准备-codeid2==");
                // This object does not survive the first load, because loadFullscreen closes and
                // destroys it and builds a new one.
                interstitialAd = new UnifiedInterstitialAD(this.activity, keyConfig.fullscreenKey, this.interstitialListener);
            } else Logger.debug(logTag, getAdTag() + " initVideo初始化失败-key==为空");
        }
        return ret;
    }

    @Override
    protected boolean initBannerAd(final Activity context) {
        boolean ret = false;
        // Same gating as the video and interstitial init: the remote switch first, then a
        // non-empty bannerKey. Without both, bannerView stays null and loadBanner only logs.
        if (AdProtocolBase.isConfigEnabled("enable_eunionad_banner_ad", "enable_eunionad_banner_ad")) {
            if (!TextUtils.isEmpty(this.keyConfig.bannerKey)) {
                ret = true;
                Logger.debug(logTag, getAdTag() + " initBanner-准备-codeid==" + this.keyConfig.bannerKey
                        + "  app_id==" + keyConfig.appId);
                bannerView = new UnifiedBannerView(this.activity, this.keyConfig.bannerKey, this.bannerListener);
            } else Logger.debug(logTag, getAdTag() + " initBanner: key为空");
        }
        return ret;
    }
    //--------------------------广告加载成功与否-----------------------------//

    @Override
    public boolean isFullscreenReady() {
        Logger.debug(logTag, getAdTag() + " isFullscreenCanShow 1  mUnifiedInterstitialADs==" + this.interstitialAd + ",isFullscreenLoadReady" + fullscreenReady);
        // Both the ad object and the load flag set by the listener are required. For example,
        // after onDestroy the object still exists, so the flag alone decides.
        return this.interstitialAd != null && fullscreenReady;
    }



    @Override
    public boolean isVideoReady() {
        Logger.debug(logTag, getAdTag() + " isVideoCanShow 1  mUnifiedInterstitialADs==" + this.rewardVideoAd + ",isVideoLoadReady==" + videoReady);
        // The load flag comes first. If it is false, isRewardVideoCanShow is not evaluated and its
        // logging is skipped.
        return videoReady && isRewardVideoCanShow();
    }

    private boolean isRewardVideoCanShow() {
        // An ad counts as showable while it exists and hasShown() is false. The expire timestamp
        // and elapsedRealtime are only logged and do not affect the result.
        if (rewardVideoAd != null && !rewardVideoAd.hasShown()) {
            Logger.debug(logTag, getAdTag() + " 广告过期时间  rewardVideoAD.getExpireTimestamp() ==" + rewardVideoAd.getExpireTimestamp());
            Logger.debug(logTag, getAdTag() + " 当前时间 SystemClock.elapsedRealtime() ==" + SystemClock.elapsedRealtime());
            return true;
        } else {
            Logger.debug(logTag, getAdTag() + " isRewardVideoCanShow !rewardVideoAD.hasShown()==" + rewardVideoAd);

            return false;
        }

    }

    @Override
    public boolean isBannerReady() {
        Logger.debug(logTag, getAdTag() + " isBannerShow mEUnionAd_BannerView==" + bannerView + "  isBannerLoadReady==" + bannerReady);
        // Unlike the fullscreen check, this reads only the flag and does not check whether
        // bannerView is non-null.
        return bannerReady;
    }

    //-------------------------开始展示广告-------------------------------//
    @Override
    protected void onStartScreenShow() {

    }

    @Override
    protected void showFullscreen() {
        Logger.debug(logTag, getAdTag() + " showFullscreen  mTTFullScreenVideoAd==" + this.interstitialAd);
        // If any of the three conditions fails, nothing is shown and no callback or failure notice
        // comes from this method.
        if ((this.interstitialAd != null) && fullscreenReady && (this.activity != null)) {
            Logger.debug(logTag, getAdTag() + " showFullscreen  mUnifiedInterstitialADs==" + this.interstitialAd);
            this.interstitialAd.showFullScreenAD(this.activity);
        }


    }


    @Override
    protected void showRewardVideoAd() {
        Logger.debug(logTag, getAdTag() + " showVideo  mEUnionAd_TTRewardVideoAds1==" + this.rewardVideoAd);
        // Uses the same null and hasShown check as isVideoReady, but without the load flag.
        if (isRewardVideoCanShow()) {
            Logger.debug(logTag, getAdTag() + " showVideo  mEUnionAd_TTRewardVideoAds1==" + this.rewardVideoAd);
            rewardVideoAd.showAD();
        }
    }


    //-----------------------加载广告-----------------------------------//
    @Override
    protected void loadStartScreen() {

    }


    @Override
    protected void loadVideoAd() {
        // Reuses the ad object built in initVideoAd. If that was skipped, nothing is requested and
        // no callback follows.
        if (this.rewardVideoAd != null) {

            this.rewardVideoAd.loadAD();
        } else Logger.debug(logTag, getAdTag() + " loadVideo failed mRewardVideoAD:" + rewardVideoAd);
    }


    @Override
    protected void loadFullscreen() {

        // The previous interstitial is closed and destroyed, and the field is cleared, so each
        // load starts on a fresh object and never reuses a spent one.
        if (this.interstitialAd != null) {
            this.interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (this.activity != null) {
            // A new ad is built here with the current fullscreenKey, even if initFullscreenAd never
            // created one.
            this.interstitialAd = new UnifiedInterstitialAD(this.activity, this.keyConfig.fullscreenKey, this.interstitialListener);
            this.interstitialAd.loadFullScreenAD();

        } else {
            // No request was sent, so no listener callback will clear the loading flag. It is
            // reset here so that a later load is not blocked.
            this.fullscreenLoading = false;
            Logger.info(logTag, "myActivity is null");
        }

    }

    @Override
    protected void loadBanner() {
        Logger.debug(logTag, getAdTag() + " loadBanner:mEUnionAd_BannerViews= " + this.bannerView);
        // Loads again on the view created in initBannerAd. If init was skipped, the call only logs
        // and no banner callback follows.
        if (this.bannerView != null) {
            this.bannerView.loadAD();
        } else
            Logger.debug(logTag, getAdTag() + " loadBanner failed:mEUnionAd_BannerView:" + bannerView);

    }

    @Override
    public View getBannerView() {
        // Either branch returns the current bannerView. The result is null before initBannerAd has
        // built one or when the banner was disabled.
        if (bannerView != null) return bannerView;
        else return null;
    }

    //--------------------------生命周期-----------------------------//
    @Override
    public void onStart() {
        Logger.debug(logTag, getAdTag() + " onStart: ");

    }

    @Override
    public void onCreate() {
        Logger.debug(logTag, getAdTag() + " onCreate: ");

    }

    @Override
    public void onPause() {
        Logger.debug(logTag, getAdTag() + " onPause: ");
    }

    @Override
    public void onStop() {
        Logger.debug(logTag, getAdTag() + " onStop: ");

    }

    @Override
    public void onResume() {
        Logger.debug(logTag, getAdTag() + " onResume: ");
    }

    @Override
    public void onDestroy() {
        Logger.debug(logTag, getAdTag() + " onDestroy  ");
        // The reward ad is only dropped, not destroyed. The banner and interstitial are destroyed,
        // but their fields keep the references.
        if (this.rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.close();
            interstitialAd.destroy();
        }


    }

    /**
     * A single close entry point. isFullscreen chooses between the interstitial close path and the
     * reward-video close path, and each sends its own event.
     */
    @Override
    public void onCloseVideo(boolean isFullscreen) {
        Logger.debug(logTag, "onCloseVideo, isFullscrenn:" + isFullscreen);
        if (isFullscreen) {
            onFullscreenClosed();
        } else onVideoClosed();

    }

    /**
     * Reports the close event before notifying the base class, so the event is sent even if a
     * base-class listener fails.
     */
    final void onFullscreenClosed() {
        Logger.debug(logTag, getAdTag() + " UnifiedInterstitialADListener  onAdClose ");
        operatingClipboard.sendEvent("A_EUnionAd_FullScreenAd_onClosed", null);
        this.notifyFullscreenClosed();
    }


    /**
     * Same order as onFullscreenClosed: the analytics event first, then the base-class video-close
     * handling.
     */
    final void onVideoClosed() {
        operatingClipboard.sendEvent("A_EUnionAd_VideoAd_onAdClosed", null);
        this.onVideoAdClosed();
    }
}
