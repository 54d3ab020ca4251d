/*
 * Adapts the Pangolin TTAdSdk to AdAdapterBase for rewarded video, fullscreen video, express
 * banner and splash start-screen ads. initSdk initializes the SDK once, creates the shared
 * adNative, then calls onSdkInited and builds the splash slot. Each init method builds an AdSlot
 * from a keyConfig key only when its config flag allows it. Each load method passes its slot and a
 * listener built with this adapter to the SDK. The show methods attach interaction listeners and
 * display on the foreground activity. The ready flags and ad objects that the load listeners
 * receive decide what isXxxReady reports, and stalled fullscreen and video loads are retried after
 * reloadIntervalMs.
 */
package ad.interstitial;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;
import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import sdk.analytics.tasks.operatingClipboard;

public class PangolinAdManager extends AdAdapterBase {

	/**
	 * Banner size passed as the express view's accepted size in initBannerAd: 320 wide by 50 high.
	 */
	private static final int BANNER_HEIGHT = 50;

	private static final int BANNER_WIDTH = 320;

	static final String TAG = "rsht.kuvxjkyxzutw.ylhtjtiskslt.tjyjuuvwkkyiyqm.qLqyLxtsMMwz";

	private static final int LOAD_DELAY_MS = 1500;
	private AdSlot bannerAdSlot;
	View bannerView;
	RelativeLayout bannerContainer;
	/**
	 * Time in ms of the last loadFullscreen call. While it is 0, no load has been requested, so
	 * isFullscreenReady never retries.
	 */
	private long fullscreenLoadTime;
	private AdSlot fullscreenAdSlot;
	private AdSlot startScreenAdSlot;
	private AdSlot videoAdSlot;
	private TTAdNative adNative;
	TTNativeExpressAd expressAd;
	View startScreenView;
	TTFullScreenVideoAd fullscreenAd;
	TTRewardVideoAd videoAd;
	private final String platform;
	private long videoLoadTime;
	private TTAdNative startScreenAdNative;

	/**
	 * Set to 60000 in the constructor. A fullscreen or video load that is not ready after 60 s is
	 * retried on the next readiness check.
	 */
	private final long reloadIntervalMs;
	boolean startScreenReady;
	TTAppDownloadListener downloadListener;
	TTBannerAd.AdInteractionListener bannerInteractionListener;
	TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener;

	/**
	 * position goes into the inherited adSlot field, which is not one of the AdSlot request
	 * objects below. initConfig runs last, after the listeners and the key config exist.
	 */
	public PangolinAdManager(Activity activity, int position) {
		this.platform = "Pangolin";
		this.fullscreenLoadTime = 0L;
		this.videoLoadTime = 0L;
		this.startScreenReady = false;
		this.reloadIntervalMs = 60000L;
		this.downloadListener = new PangolinDownloadListener(this);
		this.bannerInteractionListener = new PangolinBannerInteractionListener(this);
		this.expressAdInteractionListener = new PangolinBannerListener(this);
		this.adSlot = position;
		this.adPlatform = "Pangolin";
		this.keyConfig = new AdKeyConfig();
		initConfig(activity);
	}

	@Override
	protected void initSdk() {
		// An existing adNative means the SDK is already set up, so the SDK is initialized at most
		// once while adNative is held. After onDestroy clears it, a later call initializes again.
		if (this.adNative != null) {
			return;
		}
		Logger.debug(TAG, logPrefix() + " initSDK--准备初始化");
		if (this.activity == null) {
			Logger.debug(TAG, logPrefix() + " myActvity is null ");
			return;
		}
		// With no appId, adNative stays null, so video, fullscreen and banner init and load all do
		// nothing.
		if (TextUtils.isEmpty(this.keyConfig.appId)) {
			return;
		}
		Logger.debug(TAG, logPrefix() + " initSDK--准备初始化  appid==" + this.keyConfig.appId);
		TTAdSdk.init(this.activity.getApplicationContext(), new TTAdConfig.Builder().appId(this.keyConfig.appId).useTextureView(false).appName(getAppName()).titleBarTheme(1).allowShowNotify(true).allowShowPageWhenScreenLock(true).debug(false).directDownloadNetworkType(4, 3, 5).supportMultiProcess(true).build());
		// The shared native is built on AdProtocolBase.sActivity. The start-screen native is
		// created separately from an activity in initStartScreenAd.
		this.adNative = TTAdSdk.getAdManager().createAdNative(AdProtocolBase.sActivity);
		operatingClipboard.sendEvent("A_Pangolin_SdkInit_Complete", null);
		// onSdkInited runs only after adNative is set. The load methods do nothing while adNative
		// is null.
		onSdkInited();
		// The splash slot is built here too, so the splash screen's one load finds it.
		initStartScreenSlot(this.activity);
		Logger.debug(TAG, logPrefix() + " initSDK--准备完成");
	}

	@Override
	protected boolean initVideoAd(Activity activity) {
		// Returns true only when the flag is on, adNative exists and videoKey is non-empty. The
		// slot asks for one ad, 1280x720 images, orientation 2.
		if (AdProtocolBase.isConfigEnabled("enable_pangolin_video_ad", "enable_pangolin_video_ad")) {
			if (this.adNative == null) {
				return false;
			}
			Logger.debug(TAG, logPrefix() + " initVideo-准备-codeid==" + this.keyConfig.videoKey);
			if (!TextUtils.isEmpty(this.keyConfig.videoKey)) {
				Logger.debug(TAG, logPrefix() + " initVideo-准备-codeid2==" + this.keyConfig.videoKey);
				this.videoAdSlot = new AdSlot.Builder().setCodeId(this.keyConfig.videoKey).setImageAcceptedSize(1280, 720).setSupportDeepLink(true).setOrientation(2).setAdCount(1).build();
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	protected boolean initFullscreenAd(Activity activity) {
		// Same rules as initVideoAd, using the fullscreen flag and key.
		if (AdProtocolBase.isConfigEnabled("enable_pangolin_fullscreen_ad", "enable_pangolin_fullscreen_ad")) {
			if (this.adNative == null) {
				return false;
			}
			Logger.debug(TAG, logPrefix() + " initFullscreen-准备-codeid==" + this.keyConfig.fullscreenKey);
			if (!TextUtils.isEmpty(this.keyConfig.fullscreenKey)) {
				Logger.debug(TAG, logPrefix() + " initFullscreen-准备-codeid2==" + this.keyConfig.fullscreenKey);
				this.fullscreenAdSlot = new AdSlot.Builder().setCodeId(this.keyConfig.fullscreenKey).setImageAcceptedSize(1280, 720).setSupportDeepLink(true).setOrientation(2).setAdCount(1).build();
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	protected boolean initStartScreenAd(Activity activity) {
		// Returns true in every branch, even when the flag is off or the key is empty. The slot is
		// built only when the key is non-empty.
		if (AdProtocolBase.isConfigEnabled("enable_pangolin_startscreen_ad", "enable_pangolin_startscreen_ad")) {
			if (this.startScreenAdNative == null) {
				// The splash native is created once, from the activity passed in, and onDestroy
				// does not clear it.
				this.startScreenAdNative = TTAdSdk.getAdManager().createAdNative(activity);
			}
			Logger.debug(TAG, logPrefix() + " initStartScreen-准备-codeid==" + this.keyConfig.startScreenKey);
			if (!TextUtils.isEmpty(this.keyConfig.startScreenKey)) {
				Logger.debug(TAG, logPrefix() + " initStartScreen-准备-codeid2==" + this.keyConfig.startScreenKey);
				this.startScreenAdSlot = new AdSlot.Builder().setCodeId(this.keyConfig.startScreenKey).setImageAcceptedSize(1080, 1920).setSupportDeepLink(true).build();
				return true;
			}
			return true;
		}
		return true;
	}

	@Override
	public boolean isStartScreenEnabled() {
		// Reports the inherited startScreenInited flag, not whether a splash slot exists.
		return this.startScreenInited;
	}

	@Override
	protected void loadStartScreen() {
		Logger.debug(TAG, logPrefix() + " loadStartScreening  mStartScreenSlots: " + this.startScreenAdSlot);
		// With no slot, it tries to build one and reports this load as failed right away. A later
		// load can then find the slot.
		if (this.startScreenAdSlot == null) {
			initStartScreenSlot(this.activity);
			notifyStartScreenLoadFail();
			return;
		}
		Logger.debug(TAG, logPrefix() + " loadStartScreening  mAdSlot: " + this.startScreenAdSlot + "   !isPangolinStartScreenHasReadys[pos]==" + this.startScreenReady);
		operatingClipboard.sendEvent("A_Pangolin_onStartScreenAd_Load", null);
		// A start screen that is already ready is not loaded again. The request times out after
		// AdProtocolBase.startScreenLoadOutTime.
		if (this.startScreenAdNative != null && this.startScreenAdSlot != null && !this.startScreenReady) {
			Logger.info(TAG, logPrefix() + " loadStartscreen");

			this.startScreenAdNative.loadSplashAd(this.startScreenAdSlot, new PangolinSplashListener(this), AdProtocolBase.startScreenLoadOutTime);

		}
	}

	@Override
	protected boolean initBannerAd(Activity activity) {
		if (AdProtocolBase.isConfigEnabled("enable_pangolin_banner_ad", "enable_pangolin_banner_ad")) {
			if (this.adNative == null) {
				return false;
			}
			if (!TextUtils.isEmpty(this.keyConfig.bannerKey)) {
				Logger.debug(TAG, logPrefix() + " initBanner-准备-codeid==" + this.keyConfig.bannerKey);
				// Express banner sized BANNER_WIDTH x BANNER_HEIGHT.
				this.bannerAdSlot = new AdSlot.Builder().setCodeId(this.keyConfig.bannerKey).setSupportDeepLink(true).setExpressViewAcceptedSize(BANNER_WIDTH, BANNER_HEIGHT).setAdCount(1).build();
				this.bannerContainer = new RelativeLayout(activity);
				this.bannerContainer.setVisibility(View.GONE);
				return true;
			}
			Logger.debug(TAG, logPrefix() + " initBanner: key为空");
			return false;
		}
		return false;
	}

	@Override
	public boolean isFullscreenReady() {
		Logger.debug(TAG, logPrefix() + " isFullscreenCanShow 1  isPangolinFullscreenHasReadys[i]==" + this.fullscreenReady);
		// Retry loading when the ad has not become ready within the reload interval
		if (!this.fullscreenReady && this.fullscreenLoadTime > 0 && System.currentTimeMillis() - this.fullscreenLoadTime > this.reloadIntervalMs) {
			Logger.info(TAG, logPrefix() + " fullscreen is reloading");
			this.fullscreenLoading = false;
			this.fullscreenLoadTime = System.currentTimeMillis();
			reloadFullscreen();
		}
		// True only when both the ad object and the ready flag are set. A closed fullscreen ad,
		// whose reference is nulled, is not ready even if the flag stays set.
		return this.fullscreenAd != null && this.fullscreenReady;
	}

	@Override
	public boolean isStartScreenReady() {
		Logger.debug(TAG, logPrefix() + " isStartSreenCanShow 1  isPangolinStartScreenHasReadys[i]==" + this.startScreenReady);
		return this.startScreenView != null && this.startScreenReady;
	}

	private void addStartScreenView(View view) {
		Logger.debug(TAG, logPrefix() + " addStartSreenCanView1  " + this.activity);
		// Replaces every child of the start-screen layout with the splash view, reusing the
		// layout's own params. A missing layout or missing params makes this do nothing.
		RelativeLayout relativeLayout = findStartScreenLayout(this.activity);
		Logger.debug(TAG, logPrefix() + " addStartSreenCanView1  relativeLayout==" + relativeLayout);
		if (relativeLayout == null) {
			return;
		}
		ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
		Logger.debug(TAG, logPrefix() + " addStartSreenCanView1  layoutParams==" + layoutParams);
		if (layoutParams == null) {
			return;
		}
		relativeLayout.removeAllViews();
		relativeLayout.addView(view, layoutParams);
	}

	/**
	 * Hides the splash view, resets config and emits onHideStartSreenCan. Any exception is logged,
	 * not thrown.
	 */
	final void hideStartScreenView() {
		Logger.debug(TAG, logPrefix() + " hideStartSreenCanView  ");
		try {
			if (this.startScreenView != null) {
				this.startScreenView.setVisibility(View.GONE);
			}
			resetConfig();
			coOveOpti.sendCustomEvent("onHideStartSreenCan", logPrefix());
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug(TAG, e.getMessage());
		}
	}

	@Override
	public boolean isVideoReady() {
		Logger.debug(TAG, logPrefix() + " isVideoCanShow 1  isPangolinVideoHasReadys[i]==" + this.videoReady);
		// Retry loading when the ad has not become ready within the reload interval
		if (!this.videoReady && this.videoLoadTime > 0 && System.currentTimeMillis() - this.videoLoadTime > this.reloadIntervalMs) {
			Logger.info(TAG, logPrefix() + " video is reloading");
			this.videoLoading = false;
			this.videoLoadTime = System.currentTimeMillis();
			reloadVideo();
		}
		return this.videoAd != null && this.videoReady;
	}

	@Override
	public boolean isBannerReady() {
		// Each call while the banner is not ready asks for a reload, so polling this method drives
		// banner retries.
		if (!this.bannerReady) {
			reloadBanner();
		}
		Logger.debug(TAG, logPrefix() + " isBannerShow mPangolin_BannerView==" + this.bannerView + "isBannerLoadReady:" + this.bannerReady);
		return this.bannerView != null && this.bannerReady;
	}

	@Override
	protected void showFullscreen() {
		Logger.debug(TAG, logPrefix() + " showFullscreen  mTTFullScreenVideoAd==" + this.fullscreenAd);
		if (this.fullscreenAd != null) {
			Logger.debug(TAG, logPrefix() + " showFullscreen  mTTFullScreenVideoAds==" + this.fullscreenAd);
			this.fullscreenAd.setFullScreenVideoAdInteractionListener(new PangolinFullScreenListener(this));
			// Shown on the current foreground activity, not on the adapter's activity.
			this.fullscreenAd.showFullScreenVideoAd(coOveOpti.getActivity());
		}
	}

	@Override
	protected void onStartScreenShow() {
		Logger.debug(TAG, logPrefix() + " showStartScreen  mTTSplashAd==" + this.startScreenView);
		// Showing needs both a received view and the ready flag. Otherwise nothing is added.
		if (this.startScreenView != null && this.startScreenReady) {
			addStartScreenView(this.startScreenView);
			this.startScreenView.setVisibility(View.VISIBLE);
			Logger.debug(TAG, logPrefix() + " showStartScreen  view==" + this.startScreenView);
		}
	}

	@Override
	protected void showRewardVideoAd() {
		if (this.videoAd != null) {
			Logger.debug(TAG, logPrefix() + " showVideo  mPangolin_TTRewardVideoAds1==" + this.videoAd);
			this.videoAd.setRewardAdInteractionListener(new PangolinRewardListener(this));
			this.videoAd.showRewardVideoAd(coOveOpti.getActivity());
		}
	}

	@Override
	protected void loadVideoAd() {
		Logger.debug(TAG, logPrefix() + " loadVideo:mVideoAadSlots= " + this.videoAdSlot);
		// The timestamp is set even when the load is skipped, so each call restarts the retry
		// window.
		this.videoLoadTime = System.currentTimeMillis();
		// Skipped when adNative or the slot is missing, or when an ad is already ready.
		if (this.adNative != null && this.videoAdSlot != null && !this.videoReady) {
			Logger.debug(TAG, logPrefix() + " loadVideo:mVideoAadSlots1= " + this.videoAdSlot);
			this.adNative.loadRewardVideoAd(this.videoAdSlot, new PangolinRewardLoadListener(this));
		}
	}

	@Override
	protected void loadFullscreen() {
		Logger.debug(TAG, logPrefix() + " loadFullscreen2:mFullscreenSlots1= " + this.fullscreenAdSlot + " isPangolinFullscreenHasReadys==" + this.fullscreenReady);
		this.fullscreenLoadTime = System.currentTimeMillis();
		if (this.adNative != null && this.fullscreenAdSlot != null && !this.fullscreenReady) {
			Logger.debug(TAG, logPrefix() + " loadFullscreen2:mFullscreenSlots1= " + this.fullscreenAdSlot);
			this.adNative.loadFullScreenVideoAd(this.fullscreenAdSlot, new PangolinFullscreenLoadListener(this));
		}
	}

	@Override
	protected void loadBanner() {
		Logger.debug(TAG, logPrefix() + " loadBanner: ");
		// Unlike video and fullscreen, there is no ready check here, so every call requests a new
		// banner.
		if (this.adNative != null && this.bannerAdSlot != null) {
			Logger.debug(TAG, logPrefix() + " loadBanner:mBannerSlots= " + this.bannerAdSlot);
			this.adNative.loadBannerExpressAd(this.bannerAdSlot, new PangolinBannerLoadListener(this));
		}
	}

	@Override
	public void attachBannerView() {
		super.attachBannerView();
		// Requires a successful initBannerAd, because bannerContainer is otherwise null. Before the
		// first render there is no banner view to place; the show (showBanner) places it then.
		if (this.bannerView == null) {
			return;
		}
		// Wrap-content params with CENTER_HORIZONTAL centre the banner. The container is emptied
		// first so it holds one banner.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		this.bannerContainer.removeAllViews();
		this.bannerContainer.addView(this.bannerView, layoutParams);
	}

	@Override
	public View getBannerView() {
		// Returns the wrapping container, not the banner itself. It is null until initBannerAd
		// succeeds.
		if (this.bannerContainer != null) {
			return this.bannerContainer;
		}
		return null;
	}

	@Override
	public void onDestroy() {
		Logger.debug(TAG, logPrefix() + " onDestroy  ");
		// Only drops references. startScreenAdNative, bannerContainer, expressAd and the listener
		// objects are kept.
		if (this.adNative != null) {
			this.adNative = null;
		}
		if (this.videoAd != null) {
			this.videoAd = null;
		}
		if (this.videoAdSlot != null) {
			this.videoAdSlot = null;
		}
		if (this.bannerView != null) {
			this.bannerView = null;
		}
		if (this.bannerAdSlot != null) {
			this.bannerAdSlot = null;
		}
		if (this.startScreenView != null) {
			this.startScreenView = null;
		}
		if (this.startScreenAdSlot != null) {
			this.startScreenAdSlot = null;
		}
		if (this.fullscreenAd != null) {
			this.fullscreenAd = null;
		}
		if (this.fullscreenAdSlot != null) {
			this.fullscreenAdSlot = null;
		}
	}

	/**
	 * Order: drop the shown ad, notify the base class, then start loading the next fullscreen ad.
	 */
	final void onFullscreenClosed() {
		operatingClipboard.sendEvent("A_Pangolin_FullScreenAd_onClosed", null);
		this.fullscreenAd = null;
		notifyFullscreenClosed();
		loadFullscreenAfterClose();
	}

	/**
	 * Resets the inherited video state before dropping the ad. No next load is started here.
	 */
	final void onVideoClosed() {
		resetVideoState();
		this.videoAd = null;
		operatingClipboard.sendEvent("A_Pangolin_VideoAd_onAdClosed", null);
	}

	/**
	 * Reads the app label passed to TTAdConfig. If the package lookup fails, it falls back to an
	 * empty name.
	 */
	private String getAppName() {
		String name = "";
		try {
			name = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * The lifecycle callbacks below do nothing for this adapter.
	 */
	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}


	@Override
	public void onDetach() {

	}


	@Override
	public void onBackground() {

	}
}
