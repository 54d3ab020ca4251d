/*
 * Wraps the AnyThink ad SDK behind AdAdapterBase for one ad slot. It builds interstitial,
 * rewarded-video, banner and splash objects, and four listener objects report their callbacks back
 * into this adapter. Each init method creates its ad object only when a remote config flag is on
 * and the matching key is non-empty. Fullscreen, video and banner also need their inited flag to
 * be still false. The load methods start requests and record their start time. The ready checks
 * also act as a watchdog: polling after a load has stalled past reloadIntervalMs clears the base
 * class's loading and ready flags and reloads. State such as startScreenLoaded and the inited
 * flags is shared with the base class and the listeners.
 */
package ad.interstitial;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import dalriTix.controlCo.parenthesesPrintAudio.AdStateFlags;
import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;
import dalriTix.controlCo.util.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class TopOnAdapter extends AdAdapterBase {
    private final String platformName = "TopOn";
    private final int requestCode = 2005;
    private static final String OLD_USER_KEY = "is_old_user";
    // an ad still not ready this long after its load started is loaded again
    private final long reloadIntervalMs = 60000L;
    private ATInterstitial interstitialAd;
    private ATRewardVideoAd rewardVideoAd;
    private ATBannerView bannerView;
    /**
     * Wall-clock start of the latest fullscreen load. Zero means no load has started, which keeps
     * isFullscreenReady from reloading before the first loadFullscreen.
     */
    private long fullscreenLoadTime = 0L;
    /**
     * Start of the latest video load, with the same zero rule as fullscreenLoadTime.
     */
    private long videoLoadTime = 0L;
    private boolean enableTopOn = true;

    /**
     * Each listener holds this adapter and writes back into its shared fields; for example, the
     * splash listener sets startScreenLoaded.
     */
    private ATInterstitialListener interstitialListener;
    private ATRewardVideoListener rewardVideoListener;
    private ATBannerListener bannerListener;
    private ATSplashAdListener splashListener;

    /**
     * The listeners must exist before initConfig runs, because the init methods attach these fields
     * to the new ad objects.
     */
    public TopOnAdapter(Activity activity, int position) {
        interstitialListener = new TopOnInterstitialListener(this);
        rewardVideoListener = new TopOnRewardVideoListener(this);
        bannerListener = new TopOnBannerListener(this);
        splashListener = new TopOnSplashListener(this);
        this.adSlot = position;
        adPlatform = "TopOn";
        keyConfig = new AdKeyConfig();
        // Runs after keyConfig is created, since initSdk and every init method read their keys
        // from it.
        initConfig(activity);
    }
   
    @Override
    protected void initSdk() {
        // Application.getProcessName exists only from API 28, so older devices skip the
        // per-process WebView suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // The main process carries the package name, so only other processes get a suffix.
            if ((this.activity != null) && (!this.activity.getPackageName().equals(processName))) {
                // other processes need their own WebView data directory
                WebView.setDataDirectorySuffix(processName);
            }
        }
        Logger.log(this.logTag, "initSDK() start");
        // Without both appId and appKey the SDK is not initialised and onSdkInited is not called.
        if (TextUtils.isEmpty(this.keyConfig.appId) || TextUtils.isEmpty(this.keyConfig.appKey))
            return;
        ATSDK.setNetworkLogDebug(true);
        // The custom map is handed over before ATSDK.init. It carries the old-user flag under
        // is_old_user and the ad play count under adPlayTimes.
        Map<String, Object> customMap = new HashMap<>();
        customMap.put(OLD_USER_KEY, AdProtocolBase.getOldUserFlag());
        customMap.put("adPlayTimes", AdProtocolBase.getAdPlayCount());
        ATSDK.initCustomMap(customMap);
        ATSDK.init(activity.getApplicationContext(), keyConfig.appId, keyConfig.appKey);
        onSdkInited();
        Logger.log(this.logTag, getPlatformName() + " " + "enableTopOn : " + this.enableTopOn);
    }

    @Override
    protected boolean initFullscreenAd(Activity activity) {
        Logger.log(this.logTag, getPlatformName() + " initFullscreen");
        // Returns false without creating anything when the flag is off, no fullscreen key is set,
        // or fullscreenInited is already true. A repeat call therefore never replaces an existing
        // interstitial.
        if (!AdProtocolBase.isConfigEnabled("enalble_topon_fullscreen_id", "enalble_topon_fullscreen_id") ||
                TextUtils.isEmpty(keyConfig.fullscreenKey) || fullscreenInited)
            return false;
        interstitialAd = new ATInterstitial(activity, keyConfig.fullscreenKey);
        interstitialAd.setAdListener(interstitialListener);
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("is_use_rewarded_video_as_interstitial", true);
        // The extra is set once at creation, before any load, so it applies to every request this
        // object makes.
        interstitialAd.setLocalExtra(localExtra);
        return true;
    }

    @Override
    protected boolean initStartScreenAd(Activity activity) {
        boolean enable = AdProtocolBase.isConfigEnabled("enalble_topon_startscreen_id", "enalble_topon_startscreen_id");
        Logger.log(logTag, getPlatformName()+ " initStartScreen" + enable + keyConfig.startScreenKey);
        if (!enable || TextUtils.isEmpty(keyConfig.startScreenKey)) {
            return false;
        }
        Logger.log(this.logTag, "initStartScreen()");
        // The splash object is not kept in a field; it renders into the splash container and
        // reports through splashListener. Unlike the other init methods, this one sets its own
        // inited flag.
        new ATSplashAd(activity, getSplashContainer(this.activity), keyConfig.startScreenKey, splashListener);
        startScreenInited = true;
        return true;
    }

    @Override
    public boolean isStartScreenReady() {
        // startScreenLoaded is set by the splash listener's onAdLoaded, and isStartScreenLoaded
        // returns the same flag.
        return startScreenLoaded;
    }

    @Override
    protected boolean initVideoAd(Activity activity) {
        // Same three conditions as the fullscreen init, checked against videoInited.
        if (AdProtocolBase.isConfigEnabled("enalble_topon_video_id", "enalble_topon_video_id") &&
                !TextUtils.isEmpty(keyConfig.videoKey) && !videoInited) {
            rewardVideoAd = new ATRewardVideoAd(activity, keyConfig.videoKey);
            rewardVideoAd.setAdListener(rewardVideoListener);
            return true;
        }
        return false;
    }

    @Override
    protected boolean initBannerAd(Activity activity) {
        Logger.log(this.logTag, getPlatformName() + " initBanner");
        if (AdProtocolBase.isConfigEnabled("enalble_topon_banner_id", "enalble_topon_banner_id") &&
                !TextUtils.isEmpty(this.keyConfig.bannerKey) && !bannerInited)
        {
            bannerView = new ATBannerView(activity);
            bannerView.setUnitId(keyConfig.bannerKey);
            bannerView.setBannerAdListener(bannerListener);
            return true;
        }
        return false;
    }

    @Override
    public boolean isBannerReady() {
        // Reports ready as soon as the banner view exists, whether or not loadAd has finished.
        if (this.bannerView != null) {
            return true;
        }
        Logger.log(this.logTag, "isBannerShow 2  ==" + false);
        return false;
    }

    @Override
    public boolean isFullscreenReady() {
        if (interstitialAd != null) {
            // The SDK's isAdReady decides the result; the base class's fullscreenReady flag is
            // only logged.
            boolean ready = interstitialAd.isAdReady();
            Logger.log(this.logTag, "isFullscreenCanShow:" + this.fullscreenReady + ",isReady:" + ready);
            // Example: a load starts at 10,000 ms and is polled at 75,000 ms while not ready. The
            // gap of 65,000 exceeds 60,000, so a reload starts and the call still returns false. A
            // poll at 70,000 gives exactly 60,000 and does not reload.
            if (!ready && this.fullscreenLoadTime > 0L
                    && System.currentTimeMillis() - this.fullscreenLoadTime > this.reloadIntervalMs) {
                Logger.log(this.logTag, getPlatformName() + " fullscreen is reloading:" + System.currentTimeMillis()
                        + "," + this.fullscreenLoadTime);
                // Flags are cleared and the timer restarted before reloading, so another reload
                // can happen only a full interval later.
                this.fullscreenLoading = false;
                this.fullscreenReady = false;
                this.fullscreenLoadTime = System.currentTimeMillis();
                reloadFullscreen();
            }
            return ready;
        }
        return false;
    }

    @Override
    public boolean isStartScreenLoaded() {
        return startScreenLoaded;
    }

    @Override
    protected void loadFullscreen() {
        Logger.log(this.logTag, getPlatformName() + " loadFullscreen start");
        // Recording the start time arms the stall watchdog in isFullscreenReady.
        this.fullscreenLoadTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.load();
        } else {
            Logger.log(this.logTag, getPlatformName() + " mMtgInterstitalVideoHandler is null");
        }
    }

    @Override
    protected void loadVideoAd() {
        Logger.log(this.logTag, getPlatformName() + " loadVideo start");
        this.videoLoadTime = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            rewardVideoAd.load();
        } else {
            Logger.log(this.logTag, getPlatformName() + " mMTGRewardVideoHandler is null");
        }
    }

    @Override
    protected void loadBanner() {
        Logger.log(this.logTag, getPlatformName() + " loadBanner start");
        if (bannerView != null) {
            // Banners have no load timestamp, so no stall reload exists for them.
            bannerView.loadAd();
        } else {
            Logger.log(this.logTag, getPlatformName() + " mBannerView is null");
        }
    }

    @Override
    public boolean isVideoReady() {
        if (rewardVideoAd != null) {
            boolean ready = rewardVideoAd.isAdReady();
            Logger.log(this.logTag, "isVideoCanShow:" + this.videoReady + ",isReady:" + ready);
            // Same stall rule as fullscreen, measured from videoLoadTime.
            if (!ready && this.videoLoadTime > 0L && System.currentTimeMillis() - this.videoLoadTime > this.reloadIntervalMs) {
                Logger.log(this.logTag, getPlatformName() + " video is reloading:" + System.currentTimeMillis() + "," + this.videoLoadTime);
                this.videoLoading = false;
                this.videoReady = false;
                this.videoLoadTime = System.currentTimeMillis();
                reloadVideo();
            }
            return ready;
        }
        return false;
    }

    @Override
    protected void showFullscreen() {
        Logger.log(this.logTag,getPlatformName() + " showFullscreen");
        try {
            // This check can itself trigger the stall reload, and show runs only when the SDK
            // reports ready.
            if (isFullscreenReady()) {
                if (this.activity != null) {
                    this.interstitialAd.show(this.activity);
                    // Only fullscreenReady is cleared after showing; the rewarded path below
                    // leaves videoReady as it is.
                    this.fullscreenReady = false;
                }
            }
        } catch (Exception e) {
            // Exceptions from show are logged and swallowed, so callers never see a failed show.
            Logger.log(this.logTag,"TopOnAd is show Failed:" + e.getMessage());
        }
    }

    @Override
    protected void showRewardVideoAd() {
       try {
           if (isVideoReady()) {
               if (this.activity != null){
                   rewardVideoAd.show(this.activity);
               }
           }
       } catch (Exception e) {
           Logger.log(this.logTag,"TopOnAd is show Failed:" + e.getMessage());
       }
    }

    @Override
    public void showBanner() {
        Logger.log(this.logTag, "showBanner  mEUnionAd_BannerView==" + this.bannerView);
        // The global showing flag is set before the null check, so it is set even when no banner
        // view exists.
        AdStateFlags.isBannerShowing = true;
        if (this.bannerView != null) {
            Logger.log(this.logTag, getPlatformName() +  " showBanner i1  ");
            // Only visibility changes here. This method adds the view to no layout; getBannerView
            // exposes it.
            this.bannerView.setVisibility(View.VISIBLE);
            onBannerShown();
        }
    }

    /**
     * This hook and the other lifecycle hooks and onAdClosed below do nothing in this adapter.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public Object getBannerView() {
        return this.bannerView;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void clearPending() {
        // Only the pending flag is reset; ad objects and ready flags stay as they are.
        this.pending = false;
    }

    @Override
    public void onStart() {

    }
}
