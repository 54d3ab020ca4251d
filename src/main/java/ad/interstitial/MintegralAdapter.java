/*
 * Lets the shared adapter base drive Mintegral interstitial video, reward video and banner ads for
 * one slot. The constructor records slot and platform, creates an empty key config and calls
 * initConfig. initSdk starts the SDK only when app id, app key and a remote flag are all present,
 * and each init method builds its handler only when both key and placement id are set. Load
 * methods call the handler or, when it is null, clear the matching loading flag. Readiness comes
 * from base-class flags, plus the handler's own isReady for reward video.
 */
package ad.interstitial;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import java.util.Map;

import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;
import dalriTix.controlCo.util.log.Logger;

/**
 * Adapter for Mintegral interstitial video, reward video and banner. Splash and start screen are
 * not supported: initStartScreenAd and isStartScreenReady return false, and the start-screen
 * methods do nothing.
 */
public class MintegralAdapter extends AdAdapterBase {
    /**
     * These stay null when their init method returned false; every path that calls into them
     * checks for null first.
     */
    private MTGInterstitialVideoHandler interstitialVideoHandler;
    private MTGRewardVideoHandler rewardVideoHandler;
    private MTGBannerView bannerView;
    private final String platformName = "Mintegral";
    /**
     * Hides the base-class logTag: this class's own logs use this name, but code holding an
     * AdAdapterBase reference, such as LoadBannerTask, reads the base field.
     */
    String logTag = MintegralAdapter.class.getName();

    @Override
    protected boolean initStartScreenAd(Activity activity) {
        return false;
    }

    @Override
    protected void initSdk() {
        // Without both app id and app key the method returns before the flag is even read or
        // logged.
        if (TextUtils.isEmpty(keyConfig.appId) || TextUtils.isEmpty(keyConfig.appKey)) {
            return;
        }
        // The remote config flag gates SDK init. When it is off, onSdkInited is not called, so
        // isVideoReady stays false.
        boolean enableMintegral = AdProtocolBase.isConfigEnabled("enalble_mintegral_ad", "enalble_mintegral_ad");
        Logger.info(logTag, getAdTag() + " enableMintegral : " + enableMintegral);
        // Checked after the flag is read and logged, so a repeated call logs again but never
        // initialises the SDK twice.
        if (hasInit) {
            return;
        }
        if (enableMintegral) {
            // The configuration map is built from the same app id and app key; onSdkInited runs
            // straight after init returns, without waiting for any SDK callback.
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            Map<String, String> configurationMap = sdk.getMTGConfigurationMap(keyConfig.appId, keyConfig.appKey);
            sdk.init(configurationMap, activity);
            onSdkInited();
        }
    }

    @Override
    protected boolean initFullscreenAd(Activity activity) {
        // Both fullscreen key and placement id are required. Returning false leaves the handler
        // null, so loadFullscreen clears fullscreenLoading instead of loading.
        if (TextUtils.isEmpty(keyConfig.fullscreenKey) || TextUtils.isEmpty(keyConfig.fullscreenPlacementId)) {
            return false;
        }
        interstitialVideoHandler =
                new MTGInterstitialVideoHandler(activity, keyConfig.fullscreenPlacementId, keyConfig.fullscreenKey);
        // The listener is attached before this returns true, so every load made on this handler
        // reports to interstitialListener.
        interstitialVideoHandler.setInterstitialVideoListener(interstitialListener);
        return true;
    }

    @Override
    protected boolean initVideoAd(Activity activity) {
        if (TextUtils.isEmpty(keyConfig.videoKey) || TextUtils.isEmpty(keyConfig.videoPlacementId)) {
            return false;
        }
        // Both video key and placement id are required; otherwise the handler stays null and
        // loadVideoAd clears videoLoading.
        rewardVideoHandler = new MTGRewardVideoHandler(activity, keyConfig.videoPlacementId, keyConfig.videoKey);
        rewardVideoHandler.setRewardVideoListener(rewardListener);
        return true;
    }

    @Override
    protected boolean initBannerAd(Activity activity) {
        if (TextUtils.isEmpty(keyConfig.bannerKey) || TextUtils.isEmpty(keyConfig.bannerPlacementId)) {
            return false;
        }
        bannerView = new MTGBannerView(activity);
        BannerSize bannerSize = new BannerSize(3, 1294, 720);
        // The size values go to the SDK as they stand; the listener is attached after init, and
        // the view is handed out through getBannerView.
        bannerView.init(bannerSize, keyConfig.bannerPlacementId, keyConfig.bannerKey);
        bannerView.setBannerAdListener(bannerListener);
        return true;
    }

    @Override
    protected void loadFullscreen() {
        Logger.info(logTag, getAdTag() + " loadFullscreen start");
        if (interstitialVideoHandler != null) {
            interstitialVideoHandler.load();
        } else {
            // No SDK callback will ever arrive for a load that was never made, so the flag is
            // cleared here.
            fullscreenLoading = false;
            Logger.info(logTag, getAdTag() + " mMtgInterstitalVideoHandler is null");
        }
    }

    @Override
    protected void loadStartScreen() {

    }

    @Override
    protected void loadVideoAd() {
        Logger.info(logTag, getAdTag() + " loadVideo start");
        if (rewardVideoHandler != null) {
            rewardVideoHandler.load();
        } else {
            // As with fullscreen, the flag is cleared because no listener call can follow.
            videoLoading = false;
            Logger.info(logTag, getAdTag() + " mMTGRewardVideoHandler is null");
        }
    }

    @Override
    protected void loadBanner() {
        Logger.info(logTag, getAdTag() + " loadBanner " + bannerView);
        if (bannerView != null) {
            bannerView.load();
        } else {
            Logger.info(logTag, getAdTag() + " loadBanner failed:isHasInit:" + hasInit + ",mMtgBannerView:" + bannerView + ",isBannerLoadReady:" + bannerReady);
        }
    }

    //Ready
    @Override
    public boolean isStartScreenReady() {
        return false;
    }

    @Override
    public boolean isBannerReady() {
        Logger.info(logTag, getAdTag() + " isBannerShow mMtgBannerView==" + bannerView + "  isBannerLoadReady==" + bannerReady);
        // Returns the flag alone; the view is only logged, so a null view does not by itself make
        // this false.
        return bannerReady;
    }

    @Override
    public boolean isVideoReady() {
        if (rewardVideoHandler != null) {
            Logger.info(logTag, "isVideoLoadReady:" + videoReady + ",isReady():" + rewardVideoHandler.isReady());
            // All three must hold, e.g. hasInit and videoReady both true while the handler's
            // isReady is false still gives false.
            return hasInit && videoReady && rewardVideoHandler.isReady();
        }
        return false;
    }

    @Override
    public boolean isFullscreenReady() {
        Logger.info(logTag, "isFullscreenLoadReady:" + fullscreenReady);
        // Unlike video, the handler's own isReady is not consulted here; showFullscreen only logs
        // it.
        return fullscreenReady;
    }

    //show
    @Override
    protected void showFullscreen() {
        Logger.info(logTag, getAdTag() + " showMintegralFullscreen ");
        // Showing needs the flag and a handler; if either is missing, the call does nothing and no
        // failure is reported.
        if (fullscreenReady && interstitialVideoHandler != null) {
            Logger.info(logTag, getAdTag() + " showMintegralFullscreen ,isReady():" + interstitialVideoHandler.isReady());
            interstitialVideoHandler.show();
        }
    }

    @Override
    protected void showRewardVideoAd() {
        Logger.info(logTag, getAdTag() + " showMintegralVideo ");
        // Gated only on the handler's isReady; hasInit and videoReady, which isVideoReady also
        // requires, are not checked here.
        if (rewardVideoHandler != null && rewardVideoHandler.isReady()) {
            rewardVideoHandler.show("1");
        }
    }


    // Listener
    private InterstitialVideoListener interstitialListener = new MintegralFullscreenListener(this);
    private RewardVideoListener rewardListener = new MintegralRewardVideoListener(this);
    private BannerAdListener bannerListener = new MintegralBannerListener(this);

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    protected void onStartScreenShow() {

    }

    public MintegralAdapter(Activity activity, int adSlotId) {
        // Slot, platform and an empty key config are set before initConfig, which runs last.
        this.adSlot = adSlotId;
        this.adPlatform = platformName;
        keyConfig = new AdKeyConfig();
        initConfig(activity);
    }

    /**
     * Lifecycle hooks are empty, so the SDK handlers and banner view get no lifecycle calls from
     * this adapter.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    /**
     * True only after onSdkInited has run in initSdk.
     */
    public boolean isInitialized() {
        return hasInit;
    }


}
