/*
 * Static front for the banner: each public call posts a task to the UI thread through AdProtocol,
 * so layout and view changes happen there and not on the caller's thread. Shared static fields
 * hold the container, its layout params, the top or bottom placement and the flags for setup and
 * load checks, and the posted tasks read and write them. onCreate, onPause, onResume and destroy
 * follow the activity lifecycle. destroy drops the container so that the next initBanner builds a
 * new one.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.widget.RelativeLayout;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

public class BannerAdManager extends AdStateFlags {

    final static String AD_TYPE_BANNER = "BannerAd";
    static String LOG_TAG = "dalriTix.controlCo.parenthesesPrintAudio.levDeModule";
    /**
     * Delay in milliseconds before the load-check task runs after startLoadCheck.
     */
    private static long loadIntervalMs = 1000L;
    static RelativeLayout bannerContainer;
    static RelativeLayout.LayoutParams params;

    public static boolean isInitialized;
    public static boolean isLoadCheckEnabled;

    static boolean isBannerAdded;

    /**
     * Placement read when the container is built: true aligns it to the top and false to the
     * bottom.
     */
    static boolean isAtTop = true;

    public static void initBanner() {
        Logger.info( LOG_TAG, "测试调用banner的初始化1" );
        AdProtocol.postOnUiCurrent(new BannerLayoutRunnable());
        hideBanner();
    }

    /**
     * Lays out a single adapter, as when its weight turns positive, instead of walking the whole
     * registry.
     */
    public static void initBanner(AdAdapterBase baseAd) {
        Logger.info( LOG_TAG, "测试调用banner的初始化1" );
        AdProtocol.postOnUiCurrent(new BannerLayoutTask( baseAd));
    }

    /** The registry was built afresh: an initialized banner is laid out again. */
    public static void onAdsLoaded() {
        if (isInitialized) {
            initBanner();
        }
    }

    public static void onCreate() {
        if (isInitialized) {
            initBanner();
        }

        // hideBanner is posted after initBanner's layout task, so the banner starts hidden on each
        // create.
        hideBanner();
        if (isLoadCheckEnabled) {
            startLoadCheck();
        }
    }

    public static void destroy() {
        // The container belongs to the destroyed activity; a new one is laid out on the next.
        bannerContainer = null;
        isBannerAdded = false;
        AdProtocol.postOnUiCurrent(new ResetAdsTask());
    }

    public static void onResume() {
        AdProtocol.postOnUiCurrent(new NoOpTask());
    }

    public static void onPause() {
        AdProtocol.postOnUiCurrent(new ReleaseAdsTask());
    }

    private static void doNothing() {
    }

    public static void startLoadCheck() {
        // Set first so that a recreated activity restarts the check in onCreate.
        isLoadCheckEnabled = true;
        AdProtocol.postOnUiDelayed(new LoadCheckBannerTask(), loadIntervalMs);
    }

    public static void refreshBanner() {
        AdProtocol.postOnUiCurrent(new RefreshBannerTask());
    }

    public static void hideBanner() {
        AdProtocol.postOnUiCurrent(new HideBannerAdTask());
    }

    public static void forcedShowCheck() {
        AdProtocol.postOnUiCurrent(new BannerForcedShowCheckTask());
    }

    public static void updateBanner(int row, int column, boolean isAtTop) {
        AdProtocol.postOnUiCurrent(new UpdateBannerTask(row, column, isAtTop));
    }
}
