package dalriTix.controlCo.parenthesesPrintAudio;

import android.widget.RelativeLayout;

import dalriTix.controlCo.util.log.Logger;

import sdk.ad.core.base.BaseAd;

public class BannerAdManager extends AdStateFlags {

    final static String AD_TYPE_BANNER = "BannerAd";
    static String LOG_TAG = "dalriTix.controlCo.parenthesesPrintAudio.levDeModule";
    private static long loadIntervalMs = 1000L;
    static RelativeLayout bannerContainer;
    static RelativeLayout.LayoutParams params;

    public static boolean isInitialized;
    public static boolean isLoadCheckEnabled;

    static boolean isBannerAdded;

    /**
     * Banners default to the top of the screen.
     */
    static boolean isAtTop = true;

    public static void initBanner() {
        Logger.info( LOG_TAG, "测试调用banner的初始化1" );
        BaseAdManager.postOnUi(new BannerLayoutRunnable());
        // The hide task is posted right after the layout task, so a freshly built banner starts
        // hidden.
        hideBanner();
    }

    /**
     * This per-ad variant is used when one ad gains weight. Unlike the no-argument version, it
     * does not hide the banner.
     */
    public static void initBanner(BaseAd baseAd) {
        Logger.info( LOG_TAG, "测试调用banner的初始化1" );
        BaseAdManager.postOnUi(new BannerLayoutTask( baseAd));
    }

    public static void onCreate() {
        if (isInitialized) {
            initBanner();
        }

        // The banner is hidden on every create, even when init is not re-run.
        hideBanner();
        if (isLoadCheckEnabled) {
            startLoadCheck();
        }

        @SuppressWarnings("unused") boolean isBannerShowing = BannerAdManager.isBannerShowing;
    }

    public static void destroy() {
        BaseAdManager.postOnUi(new ResetAdsTask());
    }

    public static void onResume() {
        BaseAdManager.postOnUi(new NoOpTask());
    }

    public static void onPause() {
        BaseAdManager.postOnUi(new PauseBannerTask());
    }

    private static void doNothing() {
    }

    public static void startLoadCheck() {
        // Setting the flag makes onCreate restart the check. The first check runs loadIntervalMs
        // (1000 ms) later.
        isLoadCheckEnabled = true;
        BaseAdManager.postOnUiDelayed(new LoadCheckBannerTask(), loadIntervalMs);
    }

    public static void refreshBanner() {
        BaseAdManager.postOnUi(new RefreshBannerTask());
    }

    public static void hideBanner() {
        BaseAdManager.postOnUi(new HideBannerAdTask());
    }

    public static void forcedShowCheck() {
        BaseAdManager.postOnUi(new BannerForcedShowCheckTask());
    }

    public static void updateBanner(int row, int column, boolean isAtTop) {
        BaseAdManager.postOnUi(new UpdateBannerTask(row, column, isAtTop));
    }
}
