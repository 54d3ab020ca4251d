/*
 * Serves full-screen and rewarded video ads through KsAdSDK for one placement, while the banner,
 * start-screen and activity lifecycle hooks do nothing. initSdk needs a current activity and a
 * non-empty app id. initFullscreenAd and initVideoAd then turn the placement's configured numeric
 * ad id into an AdScene. loadFullscreenAd and loadVideoAd pass that scene to the SDK together with
 * load listeners that hold this provider. The package-visible fields fullScreenVideoAd and
 * rewardVideoAd are read by the ready checks and show methods, but nothing in this class assigns
 * them.
 */
package app.ad.mediation;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.KsAdSDK;
import com.kwad.sdk.SdkConfig;
import com.kwad.sdk.export.i.KsFullScreenVideoAd;
import com.kwad.sdk.export.i.KsRewardVideoAd;
import com.kwad.sdk.protocol.model.AdScene;

import framework.common.config.AdConfig;
import framework.common.util.log.LogUtil;
import framework.platform.app.AppInfo;

public class KuaiShouAdProvider extends BaseAdProvider {

    static final String TAG = "rsht.kuvxjkyxzutw.ylhtjtiskslt.tjyjuuvwkkyiyqm.JIJJxwsLzztsK";

    /**
     * Read by isFullscreenReady and showFullscreenAd; it stays null until something outside this
     * class assigns it.
     */
    KsFullScreenVideoAd fullScreenVideoAd;
    /**
     * Set only when initFullscreenAd succeeds; loadFullscreenAd passes it to the SDK as it stands.
     */
    private AdScene fullScreenAdScene;
    private AdScene videoAdScene;
    KsRewardVideoAd rewardVideoAd;

    /**
     * Returns this so calls can be chained. The placement id is also the switch key in
     * getPlatformKey, so it decides which configured ad ids this provider uses.
     */
    public KuaiShouAdProvider setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    @Override
    public String getPlacementId() {
        return this.placementId;
    }

    @Override
    protected void initSdk() {
        // The SDK is initialised with the activity's application context, so init is skipped, and
        // onSdkInitialized is never reached, while no activity is set.
        if (currentActivity == null) {
            LogUtil.error(TAG, "init kuaishou sdk failed, because activity is null");
            return;
        }
        if (TextUtils.isEmpty(AdConfig.kuaiShou.appId)) {
            LogUtil.error(TAG, this.placementId + " appid is null, init failed");
            return;
        }

        LogUtil.debug(TAG, this.placementId + " key is:" + AdConfig.kuaiShou.toString());
        // onSdkInitialized runs only after KsAdSDK.init returns. Neither early-return path calls
        // it.
        KsAdSDK.init(currentActivity.getApplicationContext(),
                new SdkConfig.Builder()
                        .appId(AdConfig.kuaiShou.appId)
                        .appName(AppInfo.getAppName())
                        .showNotification(true)
                        .debug(true)
                        .build());

        onSdkInitialized();
    }

    @Override
    public void hideBanner() {


    }

    @Override
    public void removeBanner() {

    }

    @Override
    protected void loadStartScreenAd() {

    }

    @Override
    public void showBanner() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityDestroy() {

    }


    @Override
    public Object getBannerView() {
        return null;
    }

    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    protected boolean initBannerAd(Activity activity) {
        return false;
    }

    @Override
    protected boolean initFullscreenAd(Activity activity) {
        LogUtil.debug(TAG, this.placementId + "initFullscreenAd() start");

        // getPlatformKey returns "" for a placement id outside its three cases. For example, a
        // placement named "KuaiShou_Fourth" fails here with false.
        if (TextUtils.isEmpty(this.getPlatformKey(this.placementId, "ad_key_type_fullscreen"))) {
            LogUtil.error(TAG, this.placementId + " init Fullscreen failed, bacause fullscreenKey is null");
            return false;
        }
        try {
            // The configured id must parse as a long. A value such as "12ab" throws
            // NumberFormatException, which is logged below; the method then returns false and
            // fullScreenAdScene keeps its previous value.
            fullScreenAdScene = new AdScene(Long.valueOf(this.getPlatformKey(this.placementId, "ad_key_type_fullscreen")));
            return true;
        } catch (NumberFormatException ex) {
            LogUtil.error(TAG, ex.toString());
            return false;
        }
    }

    @Override
    protected boolean initStartScreenAd(Activity activity) {
        LogUtil.debug(TAG, this.placementId + "initStartScreenAd() start");
        // Start-screen ads are never set up by this provider, so this always reports failure.
        return false;
    }

    @Override
    protected boolean initVideoAd(Activity activity) {
        LogUtil.debug(TAG, this.placementId + "initVideoAd() start");

        if (TextUtils.isEmpty(this.getPlatformKey(this.placementId, "ad_key_type_video"))) {
            LogUtil.error(TAG, this.placementId + " init Video failed, bacause VideoKey is null");
            return false;
        }
        try {
            // Same rule as the full-screen scene: an empty key returns false before parsing, and a
            // non-numeric key returns false after logging.
            videoAdScene = new AdScene(Long.valueOf(this.getPlatformKey(this.placementId, "ad_key_type_video")));
            return true;
        } catch (NumberFormatException ex) {
            LogUtil.error(TAG, ex.toString());
            return false;
        }
    }

    @Override
    protected void loadFullscreenAd() {
        // Relies on initFullscreenAd having set fullScreenAdScene. KuaiShouFullScreenLoadListener
        // receives this provider so it can report the result back to it.
        KsAdSDK.getAdManager().loadFullScreenVideoAd(fullScreenAdScene, new KuaiShouFullScreenLoadListener(this));
    }

    @Override
    protected void loadVideoAd() {
        KsAdSDK.getAdManager().loadRewardVideoAd(videoAdScene, new KuaiShouRewardLoadListener(this));
    }

    @Override
    public boolean isFullscreenReady() {
        // Ready means an ad object is present and the SDK's isAdEnable reports true. With no ad
        // object the answer is false, and isAdEnable is not called.
        if (fullScreenVideoAd != null) {
            LogUtil.debug(TAG, this.placementId + " isFullscreenCanShow:" + fullScreenVideoAd.isAdEnable());
            return fullScreenVideoAd.isAdEnable();
        }
        return false;
    }

    @Override
    public boolean isVideoReady() {
        if (rewardVideoAd != null) {
            LogUtil.debug(TAG, this.placementId + " isVideoCanShow:" + rewardVideoAd.isAdEnable());
            return rewardVideoAd.isAdEnable();
        }
        return false;
    }

    @Override
    protected void loadBannerAd() {

    }

    @Override
    protected void showStartScreenAd() {

    }

    /**
     * Created once with the provider and attached again on each show, so every shown ad reports to
     * the same listener.
     */
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = new KuaiShouFullScreenInteractionListener(this);

    @Override
    protected void showFullscreenAd() {
        // If the ad is not ready or no activity is set, the call returns without showing anything
        // and without notifying anyone.
        if (isFullscreenReady()) {
            if (currentActivity != null) {
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoAdInteractionListener);
                fullScreenVideoAd.showFullScreenVideoAd(currentActivity, null);
            }
        }
    }

    /**
     * Shared across shows in the same way as the full-screen listener; it is set on rewardVideoAd
     * just before each display.
     */
    private KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new KuaiShouRewardInteractionListener(this);

    @Override
    protected void showVideoAd() {
        if (isVideoReady()) {
            if (currentActivity != null) {
                rewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
                rewardVideoAd.showRewardVideoAd(currentActivity, null);
            }
        }
    }


    /**
     * Maps a placement id and key type to a configured ad id. For example, ("KuaiShou_Second",
     * "ad_key_type_video") gives secondVideoId. An unknown type within a known placement breaks
     * out of the switch, and an unknown placement skips every case; both return "".
     */
    private String getPlatformKey(String platform, String type) {

        switch (platform) {
            case "KuaiShou":
                if ("ad_key_type_fullscreen".equals(type))
                    return AdConfig.kuaiShou.fullscreenId;
                else if ("ad_key_type_video".equals(type))
                    return AdConfig.kuaiShou.videoId;
                break;
            case "KuaiShou_Second":
                if ("ad_key_type_fullscreen".equals(type))
                    return AdConfig.kuaiShou.secondFullscreenId;
                else if ("ad_key_type_video".equals(type))
                    return AdConfig.kuaiShou.secondVideoId;
                break;
            case "KuaiShou_Third":
                if ("ad_key_type_fullscreen".equals(type))
                    return AdConfig.kuaiShou.thirdFullscreenId;
                else if ("ad_key_type_video".equals(type))
                    return AdConfig.kuaiShou.thirdVideoId;
                break;
        }
        return "";
    }
}
