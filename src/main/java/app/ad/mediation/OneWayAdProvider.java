/*
 * Serves interstitial (full-screen) and rewarded video ads through OnewaySdk under the fixed
 * placement id "OneWay", while the banner, start-screen and lifecycle hooks do nothing. initSdk
 * configures the SDK only when an app id is present and the enable_oneway switch is on.
 * initFullscreenAd and initVideoAd each build an SDK ad object, if their config switch allows, and
 * wire it to a listener that reports back to this provider. The load methods ask those objects to
 * fetch. Each ready check combines a base-class enabled flag with the SDK's isReady, and the show
 * methods depend on that check.
 */
package app.ad.mediation;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import framework.common.config.AdConfig;
import framework.common.util.log.LogUtil;

import mobi.oneway.export.Ad.OWInterstitialAd;
import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;

public class OneWayAdProvider extends BaseAdProvider {

    /**
     * Package-visible because OneWayInterstitialListener logs with this tag.
     */
    String logTag = OneWayAdProvider.class.getName();

    private OWInterstitialAd interstitialAd;
    private OWRewardedAd rewardedAd;


    private boolean enableOneWay = true;


    /**
     * The placement id is fixed at construction, unlike providers whose id is set afterwards.
     */
    OneWayAdProvider() {
        this.placementId = "OneWay";
    }

    /**
     * Returns the single instance kept by OneWayAdProviderHolder.
     */
    public static OneWayAdProvider getInstance() {
        return OneWayAdProviderHolder.instance;

    }

    @Override
    public String getPlacementId() {

        return placementId;
    }

    @Override
    public View getBannerView() {
        return null;
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void hideBanner() {

    }

    @Override
    public void removeBanner() {

    }


    @Override
    public void showBanner() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    protected boolean initStartScreenAd(Activity activity) {
        return false;
    }

    @Override
    protected boolean initBannerAd(Activity activity) {
        return false;
    }

    @Override
    protected boolean initFullscreenAd(Activity activity) {
        //全屏
        if (AdConfig.isSwitchOn("enalble_oneway_fullscreen_id", "enalble_oneway_fullscreen_id")) {
            // interstitialListener is a field initialiser, so it is already set when this runs.
            // Each call replaces any earlier interstitialAd.
            interstitialAd = new OWInterstitialAd(activity, AdConfig.oneWay.fullscreenId, interstitialListener);

            return true;
        }

        return false;
    }

    @Override
    protected boolean initVideoAd(Activity activity) {
        //视频广告

        if (AdConfig.isSwitchOn("enable_oneway_video_id", "enalble_oneway_video_id")) {
            rewardedAd = new OWRewardedAd(activity, AdConfig.oneWay.videoId, rewardedListener);

            return true;
        }
        return false;
    }

    @Override
    protected void initSdk() {
        // Once onSdkInitialized has run, later calls return here without touching the SDK again.
        if (sdkInitialized) {
            return;
        }

        if (TextUtils.isEmpty(AdConfig.oneWay.appId)) {

            LogUtil.debug(logTag, "sOneWay_public_id is empty");
            return;
        }

        // Re-read on every call until init succeeds. While the switch is off, onSdkInitialized is
        // never called and the SDK stays unconfigured.
        enableOneWay = AdConfig.isSwitchOn("enable_oneway", "enable_oneway");

        if (enableOneWay) {
            OnewaySdk.configure(currentActivity, AdConfig.oneWay.appId);
            LogUtil.debug(logTag, this.placementId + " enableOneWay: " + enableOneWay);
            OnewaySdk.setDebugMode(false);
            onSdkInitialized();
        }
    }

    @Override
    public boolean isBannerReady() {
        return false;
    }


    @Override
    protected void showStartScreenAd() {

    }


    @Override
    protected void loadBannerAd() {

    }

    @Override
    protected void loadStartScreenAd() {

    }


    @Override
    public boolean isFullscreenReady() {
        if (interstitialAd != null) {
            LogUtil.debug(logTag, "isFullscreenCanShow:" + fullscreenEnabled + ",isReady:" + interstitialAd.isReady());
            // Both conditions must hold. A loaded ad with fullscreenEnabled false still reports
            // not ready.
            return fullscreenEnabled && interstitialAd.isReady();
        } else {
            return false;
        }
    }

    @Override
    public boolean isVideoReady() {

        if (rewardedAd != null) {
            LogUtil.debug(logTag, "isVideoCanShow:" + videoEnabled + ",isReady:" + rewardedAd.isReady());
            return videoEnabled && rewardedAd.isReady();
        } else {
            return false;
        }
    }

    //加载全屏广告
    @Override
    protected void loadFullscreenAd() {

        LogUtil.debug(logTag, this.placementId + " loadFullscreen start1");
        if (interstitialAd != null) {

            interstitialAd.loadAd();

        } else {
            // With no ad object, no listener will ever report back, so the loading flag is cleared
            // here to avoid leaving it set.
            fullscreenLoading = false;
        }

    }

    //加载 视频广
    @Override
    protected void loadVideoAd() {
        LogUtil.debug(logTag, this.placementId + "loadVideo start");
        if (rewardedAd != null) {

            rewardedAd.loadAd();

        } else {
            // Same reason as the full-screen case: without rewardedAd, nothing would end the
            // pending load.
            videoLoading = false;
        }
    }

    @Override
    protected void showFullscreenAd() {


        // Any exception from the ready check or show is only logged, so a failed show never
        // reaches the caller.
        try {

            if (isFullscreenReady()) {

                if (currentActivity != null) {
                    interstitialAd.show(currentActivity);
                }
            }
        } catch (Exception ex) {
            LogUtil.debug(logTag, "OneWayAd is show Failed:" + ex.getMessage());
        }

    }

    @Override
    protected void showVideoAd() {


        try {

            if (isVideoReady()) {

                if (currentActivity != null) {

                    rewardedAd.show(currentActivity);
                }
            }
        } catch (Exception ex) {
            LogUtil.debug(logTag, "OneWayAd is show Failed:" + ex.getMessage());
        }

    }

    /**
     * Declared after the methods but initialised with the other fields before the constructor body
     * runs.
     */
    private OWInterstitialAdListener interstitialListener = new OneWayInterstitialListener(this);

    private OWRewardedAdListener rewardedListener = new OneWayRewardedListener(this);
}
