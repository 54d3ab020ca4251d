/*
 * Static front for fullscreen ads. It posts setup, load checks, show requests and interval changes
 * to the UI thread through AdProtocol, and it answers two questions directly: whether any weighted
 * adapter is ready and whether the show interval has passed. onCreate repeats setup and the load
 * check once their flags are set. destroy tells every registered adapter to destroy itself.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import dalriTix.controlCo.util.log.Logger;

import ad.interstitial.AdAdapterBase;

public class InterstitialAdManager extends InterstitialTagHolder {

	public static boolean isInitialized;
	private static long loadIntervalMs = 1000L;
	static String LOG_TAG = "dalriTix.controlCo.parenthesesPrintAudio.hyBinaryMicr";
	public static boolean isLoadCheckEnabled;
	static long intervalMs = 0L;//广告间隔时间(毫秒)
	static Boolean isOptimizeIntervalEnabled = true;//是否开启优化间隔时间

	public static void initFullscreen() {
		AdProtocol.postOnUiCurrent(new FullscreenInitRunnable());
	}

	public static void onCreate() {
		Logger.debug( LOG_TAG, "onCreate" );
		// Setup repeats only after an earlier run completed, because FullscreenInitRunnable sets
		// isInitialized as its last step.
		if (isInitialized) {
			initFullscreen();
		}

		if (isLoadCheckEnabled) {
			startLoadCheck();
		}
	}

	public static void destroy() {
		Logger.debug( LOG_TAG, "Destroy" );

		for(AdAdapterBase adapter : AdProtocol.adRegistry.values()) {
			adapter.destroy();
		}
	}

	public static void onResume() {
		Logger.debug( LOG_TAG, "Resume" );
	}

	public static void onPause() {
		Logger.debug( LOG_TAG, "Pause" );
	}

	public static void startLoadCheck() {
		Logger.debug( LOG_TAG, "Load check" );
		isLoadCheckEnabled = true;
		AdProtocol.postOnUiDelayed(new LoadAdsTask(), loadIntervalMs);
	}

	private static void doNothing() {
	}

	public static void show( boolean toForceRewardVideo ) {
		Logger.debug( LOG_TAG, "Show" );

		// AdProtocol decides first; when it refuses, nothing is posted and the request is only
		// logged.
		if (!AdProtocol.isAdAllowedNow()) {
			Logger.debug( LOG_TAG, "Show, but is not AllowAd" );
		} else {
			AdProtocol.postOnUiCurrent(new ForceShowAdTask( toForceRewardVideo ) );
		}
	}

	public static void showAd() {
		show( false );
	}

	public static void forcedShowCheck() {
		Logger.debug( LOG_TAG, "ForcedShow check" );
		AdProtocol.postOnUiCurrent(new ForcedShowCheckTask());
	}

	public static boolean isAnyAdReady() {
		return hasReadyAd();
	}

	public static boolean hasReadyAd() {
		for(AdAdapterBase adapter : AdProtocol.adRegistry.values()) {
			// An adapter counts only when it is both ready and weighted, so a loaded ad with zero
			// weight is ignored; an empty registry gives false.
			if ( adapter.isReady() && adapter.hasWeight() ) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Passes once intervalMs has elapsed since AdAdapterBase.lastShowTime. For example, last show at
	 * 10000 ms, interval 30000 ms and now 25000 ms gives false with 5 s left. With the default
	 * interval of 0 it never waits.
	 */
	public static boolean isIntervalElapsed() {
		long now = System.currentTimeMillis();
		if (now < AdAdapterBase.lastShowTime + intervalMs) {
			Logger.warn( LOG_TAG, String.format( "Show, but Time interval is too short < %s!", intervalMs ) );
			Logger.debug( "time","没达到预设间隔"+intervalMs/1000+"还要"+(AdAdapterBase.lastShowTime+intervalMs-now)/1000+"秒才能播放哦.");
			return false;
		}
		Logger.debug( "time","达到预设间隔"+intervalMs/1000+"多等了"+(now-AdAdapterBase.lastShowTime-intervalMs)/1000+"秒才播放诶.");
		return true;
	}

	/**
	 * Nothing changes on the caller's thread; the interval is handed to a task posted to the UI
	 * thread.
	 */
	public static void setInterval(int interval) {
		Logger.debug( LOG_TAG, "SetInterval = " + interval );
		AdProtocol.postOnUiCurrent(new SetFullscreenIntervalTask(interval));
	}
}
