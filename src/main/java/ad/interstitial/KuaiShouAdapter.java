/*
 * Connects the KuaiShou ad SDK to the shared adapter base for full-screen and rewarded video only,
 * while the banner and start-screen paths report false or do nothing. initSdk starts the SDK with
 * the app id, and the init methods turn string keys into scenes. The load methods pass those
 * scenes to the SDK along with load listeners. The show methods attach interaction listeners and
 * play an ad once the SDK reports it enabled.
 */
package ad.interstitial;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import dalriTix.controlCo.util.log.Logger;

/**
 * 快手广告
 */
public class KuaiShouAdapter extends AdAdapterBase {
    static final String TAG = "rsht.kuvxjkyxzutw.ylhtjtiskslt.tjyjuuvwkkyiyqm.vrrIxysIxq";
    private final String platformName = "KuaiShou";
    /**
     * Package-private so load listeners in this package can set the loaded ads; a null ad counts
     * as not ready.
     */
    KsFullScreenVideoAd fullscreenAd;
    KsRewardVideoAd rewardVideoAd;
    private KsScene fullscreenScene;
    private KsScene videoScene;
    /**
     * Made once per adapter and attached again before every show.
     */
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullscreenListener = new KsFullscreenListener(this);
    private KsRewardVideoAd.RewardAdInteractionListener rewardListener = new KsRewardListener(this);

    @Override
    public void showBanner() {

    }

    /**
     * The slot, platform name and a fresh AdKeyConfig are set before initConfig runs, so it sees
     * them.
     */
    public KuaiShouAdapter(Activity activity, int position) {
        this.adSlot = position;
        adPlatform = "KuaiShou";
        keyConfig = new AdKeyConfig();
        initConfig(activity);
    }

    @Override
    protected void initSdk() {
        // Without an activity or an appId the SDK stays uninitialized and onSdkInited() is
        // never called.
        if (activity == null) {
            Logger.e(TAG, "init kuaishou sdk failed, because activity is null");
            return;
        }
        if (TextUtils.isEmpty(keyConfig.appId)) {
            Logger.e(TAG, getAdName() + " appid is null, init failed");
            return;
        }

        // Each process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!activity.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Built with notifications shown and debug mode on; onSdkInited follows as soon as init
        // returns, without waiting on any SDK callback.
        KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder()
                .appId(keyConfig.appId)
                .showNotification(true)
                .debug(true)
                .build());
        onSdkInited();
    }

    @Override
    protected boolean initBannerAd(Activity activity) {
        return false;
    }

    @Override
    protected boolean initFullscreenAd(Activity context) {
        Logger.d(TAG, getAdName() + "initFullscreenAd() start");
        if (TextUtils.isEmpty(keyConfig.fullscreenKey)) {
            Logger.e(TAG, getAdName() + " init Fullscreen failed, bacause fullscreenKey is null");
            return false;
        }
        try {
            // The key must parse as a decimal long: "12345" gives a scene for id 12345, while
            // "abc" throws NumberFormatException, is logged and returns false, leaving
            // fullscreenScene as it was.
            fullscreenScene = new KsScene.Builder(Long.valueOf(keyConfig.fullscreenKey)).build();
            return true;
        } catch (NumberFormatException e) {
            Logger.e(TAG, e.toString());
            return false;
        }
    }

    @Override
    protected boolean initStartScreenAd(Activity activity) {
        Logger.d(TAG, getAdName() + "initStartScreenAd() start");
        return false;
    }

    @Override
    protected boolean initVideoAd(Activity context) {
        Logger.d(TAG, getAdName() + "initVideoAd() start");
        if (TextUtils.isEmpty(keyConfig.videoKey)) {
            Logger.e(TAG, getAdName() + " init Video failed, bacause VideoKey is null");
            return false;
        }
        try {
            // Same parsing as the full-screen key; a value past the long range also fails this
            // way.
            videoScene = new KsScene.Builder(Long.valueOf(keyConfig.videoKey)).build();
            return true;
        } catch (NumberFormatException e) {
            Logger.e(TAG, e.toString());
            return false;
        }
    }

    @Override
    protected void onBannerShow() {

    }

    @Override
    protected void onBannerHide() {

    }

    @Override
    protected void loadFullscreen() {
        // Needs fullscreenScene from a successful initFullscreenAd; the result comes back through
        // the new KsFullscreenLoadListener, not as a return value.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(fullscreenScene, new KsFullscreenLoadListener(this));
    }

    @Override
    protected void loadVideoAd() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(videoScene, new KuaiShouRewardLoadListener(this));
    }

    @Override
    public boolean isFullscreenReady() {
        if (fullscreenAd != null) {
            // A loaded ad can still be unusable, so readiness rests on the SDK's isAdEnable, not
            // just on the field being set.
            boolean canshow = fullscreenAd.isAdEnable();
            Logger.d(TAG, getAdName() + " isFullscreenCanShow:" + canshow);
            return canshow;
        }
        return false;
    }

    @Override
    public boolean isVideoReady() {
        if (rewardVideoAd != null) {
            boolean canShow = rewardVideoAd.isAdEnable();
            Logger.d(TAG, getAdName() + " isVideoCanShow:" + canShow);
            return canShow;
        }
        return false;
    }

    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    protected void onRewardClose() {

    }

    @Override
    protected void showFullscreen() {
        if (isFullscreenReady() && activity != null) {
            // Attached just before showing so this play's callbacks reach KsFullscreenListener;
            // when the ad is not ready or there is no activity, nothing is shown and nothing is
            // reported.
            fullscreenAd.setFullScreenVideoAdInteractionListener(fullscreenListener);
            fullscreenAd.showFullScreenVideoAd(activity, null);
        }
    }

    @Override
    protected void showRewardVideoAd() {
        if (isVideoReady() && activity != null) {
            // Same order as showFullscreen, routing callbacks to KsRewardListener.
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            rewardVideoAd.showRewardVideoAd(activity, null);
        }
    }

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
    public void onVideoPlayEnd() {

    }

    @Override
    public Object getExtraInfo() {
        return null;
    }

    @Override
    public void hideBanner() {

    }
}
