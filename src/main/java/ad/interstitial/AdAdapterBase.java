package ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.simplecreator.app.simple_gp.R;

import dalriTix.controlCo.parenthesesPrintAudio.AbstractSplashHandler;
import dalriTix.controlCo.parenthesesPrintAudio.AdStateFlags;
import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;
import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;

/**
 * One slot (1..5) of one ad network. The ad layer drives it through load/show/isReady and the
 * lifecycle calls; a subclass starts its SDK in initSdk, builds one SDK object per format in the
 * init hooks, and its listeners report back through the callbacks below. Keys come from the
 * config as {@code <adName>} plus the key suffixes of AdProtocolBase.
 */
public abstract class AdAdapterBase {
    public static final int STATE_IDLE = 0;
    static final int STATE_FULLSCREEN_SHOWING = 1;
    static final int STATE_VIDEO_SHOWING = 2;

    /** Time of the last fullscreen show, for the interval of InterstitialAdManager. */
    public static long lastShowTime = 0L;

    protected int adSlot;
    protected String adPlatform;
    protected AdKeyConfig keyConfig = new AdKeyConfig();
    protected Activity activity;
    protected String logTag = getClass().getName();

    protected boolean hasInit;
    protected boolean fullscreenReady;
    protected boolean fullscreenLoading;
    protected boolean videoReady;
    protected boolean videoLoading;
    protected boolean bannerReady;
    protected boolean startScreenLoaded;
    protected boolean fullscreenInited;
    protected boolean videoInited;
    protected boolean bannerInited;
    protected boolean startScreenInited;
    protected boolean attached;
    protected boolean pending;

    protected long requestTime;
    protected long videoRequestTime;
    protected long bannerRequestTime;

    protected int retryTimes;
    protected int loadFailCount;
    protected int maxLoadFailCount = 3;

    private boolean weightEnabled;
    private int state = STATE_IDLE;
    private AbstractSplashHandler splashHandler;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // ===== names =====

    /** Network name plus slot index, e.g. "TopOn1": the registry key and the weight name. */
    public String getAdName() {
        return adPlatform + adSlot;
    }

    public String getAdTag() {
        return getAdName();
    }

    public String logPrefix() {
        return getAdName();
    }

    public String getLogPrefix() {
        return getAdName();
    }

    public String getPlatformName() {
        return getAdName();
    }

    // ===== keys and SDK start =====

    /** Reads the keys of this slot, then starts the SDK. */
    protected void initConfig(Activity activity) {
        this.activity = activity;
        String name = getAdName();
        keyConfig.appId = AdProtocolBase.getConfigOrDefault(name + AdProtocolBase.appIdSuffix, adPlatform);
        keyConfig.appKey = AdProtocolBase.getConfigOrDefault(name + AdProtocolBase.appKeySuffix, adPlatform);
        keyConfig.fullscreenKey = AdProtocolBase.getConfigOrDefault(name + AdProtocolBase.fullscreenIdSuffix, adPlatform);
        keyConfig.videoKey = AdProtocolBase.getConfigOrDefault(name + AdProtocolBase.videoIdSuffix, adPlatform);
        keyConfig.bannerKey = AdProtocolBase.getConfigOrDefault(name + AdProtocolBase.bannerIdSuffix, adPlatform);
        keyConfig.startScreenKey = AdProtocolBase.getConfigOrDefault(name + AdProtocolBase.startscreenIdSuffix, adPlatform);
        keyConfig.fullscreenPlacementId = AdProtocolBase.getConfigOrDefault(name + AdProtocolBase.fullscreenPlacementSuffix, adPlatform);
        keyConfig.videoPlacementId = AdProtocolBase.getConfigOrDefault(name + AdProtocolBase.videoPlacementSuffix, adPlatform);
        keyConfig.bannerPlacementId = AdProtocolBase.getConfigOrDefault(name + AdProtocolBase.bannerPlacementSuffix, adPlatform);
        Logger.d(logTag, name + " keys " + keyConfig);
        initSdk();
    }

    protected abstract void initSdk();

    /** The SDK is ready: builds the fullscreen, video and banner objects. */
    protected void onSdkInited() {
        hasInit = true;
        if (activity == null) {
            return;
        }
        fullscreenInited |= initFullscreenAd(activity);
        videoInited |= initVideoAd(activity);
        bannerInited |= initBannerAd(activity);
    }

    // ===== hooks: init, load, show, ready =====

    protected boolean initFullscreenAd(Activity activity) {
        return false;
    }

    protected boolean initVideoAd(Activity activity) {
        return false;
    }

    protected boolean initBannerAd(Activity activity) {
        return false;
    }

    protected boolean initStartScreenAd(Activity activity) {
        return false;
    }

    protected void initStartScreenSlot(Activity activity) {
        if (!startScreenInited) {
            startScreenInited = initStartScreenAd(activity);
        }
    }

    protected void loadFullscreen() {
    }

    protected void loadVideoAd() {
    }

    protected void loadBanner() {
    }

    protected void loadBannerAd() {
    }

    /** By default the splash object is built here; building it starts its load. */
    protected void loadStartScreen() {
        initStartScreenSlot(activity);
    }

    protected void showFullscreen() {
    }

    protected void showRewardVideoAd() {
    }

    protected void onStartScreenShow() {
    }

    /** Places the adapter's rendered banner in its view (attachBannerView), then shows it. */
    public void showBanner() {
        Object view = getBannerView();
        if (view instanceof View) {
            attachBannerView();
            ((View) view).setVisibility(View.VISIBLE);
            onBannerShown();
        }
    }

    public boolean isFullscreenReady() {
        return fullscreenReady;
    }

    public boolean isVideoReady() {
        return videoReady;
    }

    public boolean isBannerReady() {
        return bannerReady;
    }

    public boolean isStartScreenReady() {
        return startScreenLoaded;
    }

    public Object getBannerView() {
        return null;
    }

    /** Work a subclass defers (DeferredCallTask); by default a video load retry. */
    protected void runDeferred() {
        reloadVideo();
    }

    /** A show asked for before the ad was ready (PostedActionRunner). */
    protected void postAction() {
        if (pending) {
            pending = false;
            show();
        }
    }

    // ===== no-op hooks one adapter or another overrides =====

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onBackground() {
    }

    public void onRelease() {
    }

    public void onBackPressed() {
    }

    public void onAdClosed() {
    }

    public void clearPending() {
    }

    public void onClose() {
    }

    public void onRefresh() {
    }

    public void attach() {
    }

    public void attachAd() {
    }

    public void detach() {
    }

    public void onVideoPlayEnd() {
    }

    public void hideBanner() {
    }

    public void refreshBanner() {
        reloadBanner();
    }

    public void attachBannerView() {
    }

    public void onCloseVideo(boolean completed) {
    }

    public boolean isStartScreenEnabled() {
        return false;
    }

    public boolean isStartScreenLoaded() {
        return startScreenLoaded;
    }

    public boolean isSplashRequested() {
        return false;
    }

    public boolean isSplashClosed() {
        return false;
    }

    public Object getAdView() {
        return null;
    }

    public Object getExtraInfo() {
        return null;
    }

    protected void onBannerShow() {
    }

    protected void onBannerHide() {
    }

    protected void onRewardClose() {
    }

    // ===== what the ad layer calls =====

    /** The per-activity calls of AdLifecycleCallbacks; a resumed activity attaches (and attaches the ad), a paused one detaches. */
    public void onStartActivity() {
    }

    public void onResumeActivity() {
        attach();
        attachAd();
    }

    public void onPauseActivity() {
        detach();
    }

    public void onStopActivity() {
    }

    public void setWeightEnabled(boolean enabled) {
        weightEnabled = enabled;
    }

    public boolean hasWeight() {
        return weightEnabled;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isReady() {
        return isVideoReady() || isFullscreenReady();
    }

    /** Starts a fullscreen and a video load for the formats built and neither ready nor loading. */
    public void load() {
        if (fullscreenInited && !fullscreenLoading && !isFullscreenReady()) {
            fullscreenLoading = true;
            post(new LoadFullscreenTask(this));
        }
        if (videoInited && !videoLoading && !isVideoReady()) {
            videoLoading = true;
            post(new LoadVideoTask(this));
        }
    }

    /** Shows the ready video, else the ready fullscreen; with neither the show waits for a load. */
    public void show() {
        if (isVideoReady()) {
            state = STATE_VIDEO_SHOWING;
            post(new ShowRewardVideoTask(this));
        } else if (isFullscreenReady()) {
            state = STATE_FULLSCREEN_SHOWING;
            post(new ShowFullscreenTask(this));
        } else {
            pending = true;
        }
    }

    /**
     * Loads every format this slot has (the splash only where the activity has a splash layout).
     * The banner loads until its listener reports it loaded: an adapter's isBannerReady may only
     * say that its view exists (TopOn).
     */
    public void loadAd(Activity activity) {
        setActivity(activity);
        load();
        if (bannerInited && !bannerReady) {
            post(new LoadBannerTask(this));
        }
        if (getSplashContainer(activity) != null) {
            post(new LoadStartScreenTask(this));
        }
    }

    /** Shows the banner when the game wants one and it is ready. */
    public void showAd(Activity activity) {
        setActivity(activity);
        if (AdStateFlags.isBannerShowing && isBannerReady()) {
            showBanner();
        }
    }

    public void setActivity(Activity activity) {
        if (activity != null) {
            this.activity = activity;
        }
    }

    public void addBannerView(RelativeLayout container, RelativeLayout.LayoutParams params) {
        Object view = getBannerView();
        if (view instanceof View) {
            container.addView((View) view, params);
            attachBannerView();
        }
    }

    public void hide() {
        Object view = getBannerView();
        if (view instanceof View) {
            ((View) view).setVisibility(View.GONE);
        }
        hideBanner();
        onBannerHide();
    }

    public void reset() {
        state = STATE_IDLE;
        pending = false;
        retryTimes = 0;
        loadFailCount = 0;
        clearPending();
    }

    public void release() {
        onRelease();
    }

    public void destroy() {
        onDestroy();
    }

    public void onSplashInit(AbstractSplashHandler handler) {
        splashHandler = handler;
    }

    public void showSplash() {
        post(new ShowStartScreenTask(this));
    }

    public static void recordShowTime() {
        lastShowTime = System.currentTimeMillis();
    }

    // ===== helpers the adapters call =====

    protected void post(Runnable task) {
        if (activity != null) {
            activity.runOnUiThread(task);
        } else {
            handler.post(task);
        }
    }

    protected RelativeLayout findStartScreenLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        View view = activity.findViewById(R.id.start_screen_layout);
        return view instanceof RelativeLayout ? (RelativeLayout) view : null;
    }

    protected ViewGroup getSplashContainer(Activity activity) {
        return findStartScreenLayout(activity);
    }

    protected void reloadFullscreen() {
        fullscreenLoading = true;
        post(new LoadFullscreenTask(this));
    }

    protected void reloadVideo() {
        videoLoading = true;
        post(new LoadVideoTask(this));
    }

    protected void reloadBanner() {
        post(new LoadBannerTask(this));
    }

    protected void resetConfig() {
        startScreenLoaded = false;
    }

    protected void resetFullscreenState() {
        fullscreenReady = false;
        fullscreenLoading = false;
    }

    protected void resetFullscreen() {
        resetFullscreenState();
    }

    protected void resetVideoState() {
        videoReady = false;
        videoLoading = false;
    }

    protected void loadFullscreenAfterClose() {
        reloadFullscreen();
    }

    /** A failed video load is tried again later, up to AdProtocolBase.retryLimit times. */
    protected void scheduleRetry(int times) {
        if (times >= AdProtocolBase.retryLimit) {
            return;
        }
        retryTimes = times + 1;
        handler.postDelayed(new DeferredCallTask(this), 2000L * retryTimes);
    }

    protected void notifyStartScreenLoadFail() {
        onStartScreenLoadFailed(getAdName());
    }

    protected void onBannerShown() {
        AdStateFlags.isBannerShowing = true;
        onBannerShow();
    }

    // ===== load starts (the Load tasks) =====

    void onLoadStart(String name) {
        requestTime = System.currentTimeMillis();
        videoRequestTime = requestTime;
    }

    void onLoadFullscreenStart(String name) {
        requestTime = System.currentTimeMillis();
    }

    void onLoadBannerStart(String name) {
        bannerRequestTime = System.currentTimeMillis();
    }

    void onLoadStartScreenStart(String name) {
        requestTime = System.currentTimeMillis();
    }

    // ===== fullscreen callbacks =====

    void notifyFullscreenLoaded(String name) {
        fullscreenReady = true;
        fullscreenLoading = false;
        coOveOpti.sendCustomEvent("onFullscreenAdReceive", name);
        if (pending) {
            post(new PostedActionRunner(this));
        }
    }

    void notifyFullscreenLoadFailed(String name, int code) {
        fullscreenReady = false;
        fullscreenLoading = false;
        coOveOpti.sendCustomEvent("onFullscreenAdLoadFail", name, code);
    }

    void notifyFullscreenShown() {
        fullscreenReady = false;
        state = STATE_FULLSCREEN_SHOWING;
        coOveOpti.sendCustomEvent("onFullscreenAdOpen", getAdName());
    }

    void notifyFullscreenClicked() {
        coOveOpti.sendCustomEvent("onFullscreenAdClicked");
    }

    void onFullscreenClosed() {
        notifyFullscreenClosed();
    }

    /**
     * The close of a shown fullscreen reaches the game once, whichever close callbacks come. An
     * adapter's own onFullscreenClosed (EUnion, Pangolin) ends here.
     */
    void notifyFullscreenClosed() {
        resetFullscreenState();
        if (state == STATE_FULLSCREEN_SHOWING) {
            state = STATE_IDLE;
            coOveOpti.sendCustomEvent("onFullscreenAdClose", getAdName());
        }
    }

    void notifyAdClose() {
        onFullscreenClosed();
    }

    void recordFullscreenClose() {
        onFullscreenClosed();
    }

    void onFullscreenDismissed() {
        onFullscreenClosed();
    }

    void notifyAdDismiss() {
        onFullscreenClosed();
    }

    void notifyFullscreenVideoEnd() {
        Logger.d(logTag, getAdName() + " fullscreen video end");
    }

    void notifyFullscreenShowFailed() {
        resetFullscreenState();
        state = STATE_IDLE;
    }

    // ===== video callbacks =====

    void onVideoLoadSuccess(String name) {
        videoReady = true;
        videoLoading = false;
        retryTimes = 0;
        if (pending) {
            post(new PostedActionRunner(this));
        }
    }

    void onVideoLoadFailed(String name, int code) {
        videoReady = false;
        videoLoading = false;
    }

    void onVideoOpened() {
        videoReady = false;
        state = STATE_VIDEO_SHOWING;
    }

    void onVideoClicked() {
        Logger.d(logTag, getAdName() + " video clicked");
    }

    /** The game hears of the completion from the show itself (VideoAd.onVideoCompleted). */
    void onVideoCompleted() {
        Logger.d(logTag, getAdName() + " video completed");
        onVideoPlayEnd();
    }

    void onVideoAdClosed() {
        resetVideoState();
        state = STATE_IDLE;
        onRewardClose();
    }

    void onVideoClosed() {
        onVideoAdClosed();
    }

    void onVideoShowFailed(boolean lowMemory) {
        resetVideoState();
        state = STATE_IDLE;
    }

    void onVideoShowFailed() {
        onVideoShowFailed(false);
    }

    // ===== banner callbacks =====

    /** A loaded banner shows at once when the game wants a banner. */
    void onBannerLoadSuccess(String name) {
        bannerReady = true;
        loadFailCount = 0;
        if (AdStateFlags.isBannerShowing) {
            showBanner();
        }
    }

    void onBannerLoadFailed(String name, int code) {
        bannerReady = false;
    }

    // ===== splash callbacks =====

    void onStartScreenLoaded(String name) {
        startScreenLoaded = true;
    }

    void onStartScreenLoadFailed(String name) {
        startScreenLoaded = false;
    }

    void onStartScreenShown() {
        Logger.d(logTag, getAdName() + " splash shown");
    }

    /** A closed splash hands over through the splash handler given at onSplashInit. */
    void onSplashClosed() {
        startScreenLoaded = false;
        AbstractSplashHandler splash = splashHandler;
        splashHandler = null;
        if (splash != null) {
            splash.closeSplash();
        }
    }
}
