/*
 * Adapter for the Sigmob SDK covering two rewarded placements, fullscreen and video, plus a
 * splash; banner hooks are stubs. initSdk starts the shared WindAds instance when app id and key
 * are set and the remote flag allows it. initFullscreenAd and initVideoAd build per-placement
 * requests, set RewardedVideoManager as listener on the shared WindRewardedVideoAd and register
 * this adapter's SigmobVideoListener with that manager. Load and show reuse those requests,
 * readiness also needs attach to have set attached, and onDestroy removes the listener from the
 * manager. The splash runs separately through initStartScreenAd and SigmobSplashListener.
 */
package ad.interstitial;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindConsentStatus;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;
import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.sigmob.RewardedVideoListener;
import ad.interstitial.sigmob.RewardedVideoManager;

public class SigmobAdProvider extends AdAdapterBase {
    private final String platformName = "Sigmob";
    String logTag = SigmobAdProvider.class.getName();
    /**
     * Package-visible so SigmobSplashListener can set it when the splash closes; isSplashClosed
     * reports it.
     */
    boolean splashClosed = false;
    /**
     * Built by initFullscreenAd when fullscreenKey is non-empty; while null, loadFullscreen and
     * showFullscreen skip.
     */
    private WindRewardAdRequest fullscreenRequest;
    /**
     * Built by initVideoAd when videoKey is non-empty; while null, loadVideoAd and
     * showRewardVideoAd skip.
     */
    private WindRewardAdRequest videoRequest;
    /**
     * Shared SDK object, fetched by whichever rewarded init runs first; stays null if neither
     * placement has a key.
     */
    private WindRewardedVideoAd rewardedVideoAd;
    private WindSplashAdRequest splashRequest;
    private boolean splashInited = false;
    /**
     * Set once the splash object has been created; isSplashRequested returns it.
     */
    private boolean splashRequested = false;

    /**
     * Added to RewardedVideoManager during rewarded init and removed in onDestroy, so it must stay
     * the same instance.
     */
    private RewardedVideoListener videoListener = new SigmobVideoListener(this);
    private WindSplashADListener splashListener = new SigmobSplashListener(this);

    public SigmobAdProvider(Activity activity, int adSlot) {
        this.adSlot = adSlot;
        this.adPlatform = platformName;

        keyConfig = new AdKeyConfig();
        initConfig(activity);
    }

    @Override
    protected void initSdk() {
        // A missing app id or key leaves the SDK unstarted and onSdkInited uncalled.
        if (TextUtils.isEmpty(keyConfig.appId) || TextUtils.isEmpty(keyConfig.appKey))
            return;

        // The remote flag must be enabled too; the same key is passed as both arguments.
        boolean enable = AdProtocolBase.isConfigEnabled("enalble_Sigmob_ad", "enalble_Sigmob_ad");

        if (!enable) {
            return;
        }

        WindAds windSdk = WindAds.sharedAds();
        //是否是测试模式
        windSdk.setDebugEnable(true);
        //用户是否需要个性化设置
        windSdk.setUserGDPRConsentStatus(WindConsentStatus.ACCEPT);
        WindAdOptions windAdOptions = new WindAdOptions(keyConfig.appId, keyConfig.appKey);
        // Starts with the adapter's activity field from the base class, not with a parameter.
        windSdk.startWithOptions(activity, windAdOptions);
        // Runs only after the SDK has been started with the adapter's activity.
        onSdkInited();
    }

    @Override
    protected boolean initFullscreenAd(Activity activity) {
        if (!TextUtils.isEmpty(keyConfig.fullscreenKey)) {
            fullscreenRequest = new WindRewardAdRequest(keyConfig.fullscreenKey, "", null);
            // Whichever of initFullscreenAd and initVideoAd runs first does the wiring. This keeps
            // this provider's listener from being added to the manager twice.
            if (rewardedVideoAd == null) {
                rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
                rewardedVideoAd.setWindRewardedVideoAdListener(RewardedVideoManager.getInstance());
                RewardedVideoManager.getInstance().addSigmobListener(videoListener);
            }
            // Returns true once the request exists, even when initVideoAd already did the wiring.
            return true;
        }

        // An empty fullscreen key leaves fullscreenRequest null, so later loads and shows of this
        // placement are skipped.
        return false;
    }

    @Override
    protected boolean initVideoAd(Activity activity) {
        if (!TextUtils.isEmpty(keyConfig.videoKey)) {
            // Same one-time wiring as initFullscreenAd, keyed by the video placement instead.
            videoRequest = new WindRewardAdRequest(keyConfig.videoKey, "", null);
            if (rewardedVideoAd == null) {
                rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
                rewardedVideoAd.setWindRewardedVideoAdListener(RewardedVideoManager.getInstance());
                RewardedVideoManager.getInstance().addSigmobListener(videoListener);
            }
            return true;
        }

        return false;
    }

    @Override
    protected boolean initStartScreenAd(Activity activity) {
        // Starts the SDK again, with the given activity rather than the adapter's, before
        // requesting the splash.
        if (TextUtils.isEmpty(keyConfig.appId) || TextUtils.isEmpty(keyConfig.appKey) || TextUtils.isEmpty(keyConfig.startScreenKey))
            return false;

        // Unlike initSdk, this path does not check the remote flag and does not call onSdkInited.
        WindAds windSdk = WindAds.sharedAds();
        //是否是测试模式
        windSdk.setDebugEnable(true);
        //用户是否需要个性化设置
        windSdk.setUserGDPRConsentStatus(WindConsentStatus.ACCEPT);
        WindAdOptions windAdOptions = new WindAdOptions(keyConfig.appId, keyConfig.appKey);
        windSdk.startWithOptions(activity, windAdOptions);
        splashInited = true;

        Logger.d(logTag, "initStartScreen BaseProtocol.sSigmobSplashKey =  " + keyConfig.appKey);
        splashRequest = new WindSplashAdRequest(keyConfig.startScreenKey, "", null);
        // Auto-hide is turned off and the fetch delay set to 1 before the splash object is built.
        splashRequest.setDisableAutoHideAd(true);
        splashRequest.setFetchDelay(1);
        // Built with no container view and not stored; its events go to splashListener.
        new WindSplashAD(activity, null, splashRequest, splashListener);
        splashRequested = true;
        // Returns false on this path as well; isSplashRequested is what reports that the request
        // was made.
        return false;
    }

    @Override
    public boolean isSplashRequested() {
        return splashRequested;
    }

    @Override
    public boolean isFullscreenReady() {
        try {
            // Ready only when attach has set attached, the shared ad exists and the SDK reports
            // the fullscreen placement ready. An IllegalArgumentException from isReady is printed
            // and counts as not ready.
            if (attached && rewardedVideoAd != null && rewardedVideoAd.isReady(keyConfig.fullscreenKey)) {
                Logger.i(logTag, getAdTag() + " 插屏可以播放");
                return true;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isSplashClosed() {
        return splashClosed;
    }

    @Override
    public boolean isVideoReady() {
        try {
            // Same rule as isFullscreenReady, applied to the video placement.
            if (attached && rewardedVideoAd != null && rewardedVideoAd.isReady(keyConfig.videoKey)) {
                Logger.i(logTag, getAdTag() + " 插屏可以播放");
                return true;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    public void attachAd() {

    }

    @Override
    public void attach() {
        // attach and detach only flip the flag that the readiness checks read; attachAd is empty
        // here.
        attached = true;

    }

    @Override
    public void detach() {
        attached = false;

    }

    @Override
    public void onPause() {

    }

    @Override
    protected void loadFullscreen() {
        Logger.d(logTag, getAdTag() + " loadFullscreen start");
        // If initFullscreenAd never succeeded, loading is skipped and only logged.
        if (rewardedVideoAd != null && fullscreenRequest != null) {
            // Both placements load through the same shared object and differ only in the request
            // passed.
            rewardedVideoAd.loadAd(fullscreenRequest);
        } else {
            Logger.d(logTag, getAdTag() + " windRewardedVideoAd is null");
        }
    }

    @Override
    protected void loadVideoAd() {
        Logger.d(logTag, getAdTag() + " loadVideo start 0000");
        // If initVideoAd never succeeded, loading is skipped and only logged.
        if (rewardedVideoAd != null && videoRequest != null) {
            Logger.d(logTag, getAdTag() + " loadVideo start 1111");
            rewardedVideoAd.loadAd(videoRequest);
        } else {
            Logger.d(logTag, getAdTag() + " video windRewardedVideoAd is null");
        }
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    protected boolean initBannerAd(Activity activity) {
        return false;
    }

    @Override
    protected void loadBanner() {

    }

    @Override
    public void showBanner() {

    }

    @Override
    protected void showFullscreen() {
        // Shows only with a non-null activity, a built request and the SDK reporting the placement
        // ready; otherwise returns without showing. An IllegalArgumentException is printed and
        // swallowed.
        if (activity == null) {
            Logger.d(logTag, getAdTag() + " myActivity is null ");
            return;
        }
        try {
            if (rewardedVideoAd != null && fullscreenRequest != null) {
                if (rewardedVideoAd.isReady(keyConfig.fullscreenKey))
                    rewardedVideoAd.show(activity, fullscreenRequest);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showRewardVideoAd() {
        // Same checks as showFullscreen, applied to the video key and request.
        if (activity == null) {
            Logger.d(logTag, getAdTag() + " myActivity is null ");
            return;
        }
        try {
            if (rewardedVideoAd != null && videoRequest != null) {
                if (rewardedVideoAd.isReady(keyConfig.videoKey))
                    rewardedVideoAd.show(activity, videoRequest);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void loadBannerAd() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDestroy() {
        // Undoes addSigmobListener from the rewarded inits; the listener set on the shared
        // rewarded object is left unchanged.
        RewardedVideoManager.getInstance().removeSigmobListener(videoListener);
    }

    @Override
    public void onRefresh() {

    }



}
