/*
 * Drives the ad layer from a started game activity in which only the TopOn adapter is whitelisted.
 * Each test resets the static ad lists and flags, then writes TopOn keys for slot 1 into
 * tagAs.config and re-runs AdProtocol.onAppCreate so the adapters are rebuilt from those keys.
 * Weights set through weigh order the ad lists and decide which slot shows. Results are read from
 * the Engine call log, the MobclickAgent call log, shared preferences and the view tree. Most
 * steps post work to the main looper, so the tests idle or advance the looper before asserting.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.interstitial.AdAdapterBase;
import appbase.bridge.core.BridgeActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.simplecreator.app.simple_gp.R;
import com.umeng.analytics.MobclickAgent;
import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.PrefsHolder;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import engine.Engine;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Game;

/** The ad layer's jobs, from the started game activity with the TopOn adapter in whiteKeyList. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

  private ActivityController<BridgeActivity> controller;
  private BridgeActivity game;

  @Before
  public void resetProcessState() {
    // These lists and flags are static, so without this reset the values from one test would carry
    // into the next.
    for (java.util.List<AdInfo> list : Arrays.asList(AdProtocolBase.interstitialAds,
        AdProtocolBase.rewardedAds, AdProtocolBase.bannerAds, AdProtocolBase.offerwallAds,
        AdProtocolBase.nativeAds)) {
      list.clear();
    }
    BannerAdManager.bannerContainer = null;
    BannerAdManager.isBannerAdded = false;
    AdStateFlags.isBannerShowing = false;
    // Zeroing the interval and the last show time means no show in a new test is held back by a
    // show from an earlier one.
    InterstitialAdManager.intervalMs = 0;
    AdAdapterBase.lastShowTime = 0;
    AdProtocolBase.videoLoadReady = false;
    AdProtocolBase.allowAdTime = 0;
    // SplashManager is a singleton, so its shown flag would otherwise survive from an earlier
    // test.
    SplashManager.getInstance().splashShown = false;
    tagAs.config.clear();
  }

  /** Starts the game, then sets the TopOn keys of slot 1 (the given formats) and re-creates the ads. */
  private void startWithTopOn(String... formats) {
    controller = Game.controller();
    game = controller.get();
    // The keys go in after the game has started but before onAppCreate, which rebuilds the ads
    // from them; the format "video" produces "TopOn1_video_id" = "unit-video".
    tagAs.config.put("whiteKeyList", "ad.interstitial.TopOnAdapter");
    tagAs.config.put("TopOn1_app_id", "app1");
    tagAs.config.put("TopOn1_app_key", "key1");
    for (String format : formats) {
      tagAs.config.put("TopOn1_" + format + "_id", "unit-" + format);
    }
    AdProtocol.onAppCreate();
    // Both logs are cleared last so that assertions see only the calls made by the test itself,
    // not those made during startup.
    Engine.reset();
    MobclickAgent.calls.clear();
  }

  private void weigh(String name, int weight) {
    AdProtocol.setAdViewWeight(name, weight);
    // Idling runs the work the weight change posted, so the lists are reordered before the test
    // looks at them.
    Game.idle();
  }

  private static boolean engineGot(String call) {
    // This matches a substring of the whole log's text, so "onFullscreenAdOpen" also matches an
    // entry that has arguments after it, such as "onFullscreenAdOpen,TopOn1".
    return Engine.calls().toString().contains(call);
  }

  private static boolean analyticsGot(String event) {
    return MobclickAgent.calls.toString().contains(event);
  }

  @Test
  public void bootstrapRegistersFiveSlotsAndFollowsTheLifecycle() {
    startWithTopOn("video");
    // Five slots are registered even though only slot 1 has keys.
    assertEquals(5, AdProtocol.adRegistry.size());
    assertNotNull(AdProtocol.adRegistry.get("TopOn5"));
    // Pausing and stopping clears activityResumed and saves adPlayTimes, which is 0 because no ad
    // has played.
    controller.pause().stop();
    assertFalse(AdProtocolBase.activityResumed);
    assertEquals(0, PrefsHolder.getPrefs().getInt("adPlayTimes", -1));
    controller.start().resume();
    assertTrue(AdProtocolBase.activityResumed);
    assertEquals(game, AdProtocolBase.sActivity);
  }

  @Test
  public void weightsAreSavedAndOrderTheLists() {
    startWithTopOn("video");
    weigh("TopOn1", 3);
    weigh("TopOn2", 1);
    // The weights are stored as JSON text under ServiceAdList, read here through tagAssert and
    // below straight from the Cocos2dxPrefsFile preferences.
    assertTrue(tagAssert.fieldBitmap("ServiceAdList", "").contains("\"TopOn2\":1"));
    assertTrue(game.getSharedPreferences("Cocos2dxPrefsFile", Activity.MODE_PRIVATE)
        .getString("ServiceAdList", "").contains("\"TopOn1\":3"));
    assertTrue(AdProtocol.adRegistry.get("TopOn1").hasWeight());
    assertTrue(AdProtocol.adRegistry.get("TopOn1").isVideoReady());
    // TopOn1, with weight 3, comes before TopOn2, with weight 1; once TopOn1 has recorded a show,
    // TopOn2 moves to the head, so show history counts as well as weight.
    assertEquals("TopOn1", AdProtocolBase.getRewardedAds().get(0).getAdName());
    AdProtocolBase.rewardedAds.get(0).recordShown();
    assertEquals("TopOn2", AdProtocolBase.getRewardedAds().get(0).getAdName());
    AdProtocol.clearAllAdViewWeight();
    Game.idle();
    assertFalse(AdProtocol.adRegistry.get("TopOn1").hasWeight());
  }

  @Test
  public void serverConfigThenLocalConfigThenPlayCounts() {
    startWithTopOn();
    // The server data turns off "enalble_topon_video_id" (spelled as stored) and holds an empty
    // "local"; the local config then supplies "false" for "local". A key found in neither place is
    // treated as enabled.
    PrefsHolder.getPrefs().edit().putString("dataFromServer",
        "{\"enalble_topon_video_id\":\"false\",\"local\":\"\"}").commit();
    PrefsHolder.getPrefs().edit().putInt("adPlayTimes", 14).commit();
    tagAs.config.put("local", "false");
    AdProtocolBase.setActivity(game);
    assertFalse(AdProtocolBase.isConfigEnabled("enalble_topon_video_id", "x"));
    assertFalse(AdProtocolBase.isConfigEnabled("local", "local"));
    assertTrue(AdProtocolBase.isConfigEnabled("absent", "absent"));
    // The old-user flag is a string, "false" or "true".
    assertEquals("false", AdProtocolBase.getOldUserFlag());
    AdProtocolBase.incrementAdPlayCount();
    AdProtocolBase.incrementAdPlayCount();
    assertEquals("true", AdProtocolBase.getOldUserFlag());
    AdProtocolBase.saveAdPlayCount();
    assertEquals(15, PrefsHolder.getPrefs().getInt("adPlayTimes", 0));
    // A date far in the future: once initProtocol has read it, isAdAllowedNow stays false.
    tagAs.config.put("AllowAdTime", "2999-01-01 00:00:00");
    AdProtocolBase.initProtocol();
    assertFalse(AdProtocolBase.isAdAllowedNow());
  }

  @Test
  public void splashShowsTheWeightedSplashThenOpensTheGame() {
    startWithTopOn("startscreen");
    weigh("TopOn1", 3);
    // setup() takes the splash activity through create, start and resume.
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    ViewGroup layout = splash.get().findViewById(R.id.start_screen_layout);
    assertEquals(1, layout.getChildCount());
    // After one second the splash ad has shown but the activity is still open; only after the
    // countdown does it start the game intent (whose action is the package name) and finish.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(SplashManager.getInstance().splashShown);
    assertFalse(splash.get().isFinishing());
    ShadowLooper.idleMainLooper(ATSplashAd.COUNTDOWN_MILLIS, TimeUnit.MILLISECONDS);
    Intent next = shadowOf(splash.get()).getNextStartedActivity();
    assertEquals(game.getPackageName(), next.getAction());
    assertTrue(splash.get().isFinishing());
    Game.idle();
    // The engine call name is matched exactly as it is sent, spelling included.
    assertTrue(engineGot("onHideStartSreenCan,TopOn1"));
  }

  @Test
  public void aSplashInTheServerOrderOpensTheGameWhenItCloses() {
    startWithTopOn("startscreen");
    weigh("TopOn1", 3);
    // Putting TopOn1 in nativeAds places the splash in the server order that this test exercises.
    AdProtocolBase.nativeAds.add(new AdInfo("TopOn1", 3));
    // the time-out of the launch that started the game passes first
    ShadowLooper.idleMainLooper(AdProtocol.defaultLoadTimeout, TimeUnit.MILLISECONDS);
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    // The splash is given its load time-out plus the countdown, after which it must have closed
    // and started the game.
    ShadowLooper.idleMainLooper(AdProtocol.startScreenLoadOutTime + ATSplashAd.COUNTDOWN_MILLIS,
        TimeUnit.MILLISECONDS);
    assertTrue(splash.get().isFinishing());
    assertEquals(game.getPackageName(), shadowOf(splash.get()).getNextStartedActivity().getAction());
  }

  @Test
  public void bannerSitsInOneContainerAndShowsOrHides() {
    startWithTopOn("banner");
    weigh("TopOn1", 3);
    BannerAdManager.initBanner();
    Game.idle();
    ViewGroup content = game.findViewById(android.R.id.content);
    RelativeLayout container = BannerAdManager.bannerContainer;
    // The banner container is added as the last child of the content view.
    assertEquals(container, content.getChildAt(content.getChildCount() - 1));
    View banner = container.getChildAt(0);
    assertTrue(banner instanceof ATBannerView);
    // A loaded banner stays GONE until the load check runs.
    assertEquals(View.GONE, banner.getVisibility());
    assertTrue(analyticsGot("A_ToponAd_BannerAd_OnAdReceived"));
    // The banner becomes VISIBLE only after startLoadCheck and one second of looper time.
    BannerAdManager.startLoadCheck();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(View.VISIBLE, banner.getVisibility());
    BannerAdManager.updateBanner(0, 0, false);
    BannerAdManager.hideBanner();
    Game.idle();
    assertEquals(View.GONE, banner.getVisibility());
    // After updateBanner(0, 0, false), the layout rules align the banner to the bottom of its
    // parent and not to the top.
    int[] rules = BannerAdManager.params.getRules();
    assertTrue(rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 && rules[RelativeLayout.ALIGN_PARENT_TOP] == 0);
  }

  @Test
  public void fullscreenShowsTheReadyWeightedAdKeepsTheIntervalAndReportsNoFill() {
    startWithTopOn("fullscreen");
    InterstitialAdManager.initFullscreen();
    AdProtocol.enableAdWeight(true, 1);
    // TopOn2 has no fullscreen id, so giving it the weight makes the show report no fill.
    weigh("TopOn2", 3);
    InterstitialAdManager.show(false);
    Game.idle();
    assertTrue(analyticsGot("Ad_FullscreenAd_showNoFill"));
    // Weight 0 takes TopOn2 out of the choice, leaving TopOn1, which does have a fullscreen unit.
    weigh("TopOn2", 0);
    weigh("TopOn1", 3);
    assertTrue(InterstitialAdManager.hasReadyAd());
    InterstitialAdManager.setInterval(30);
    InterstitialAdManager.show(false);
    Game.idle();
    assertTrue(engineGot("onFullscreenAdOpen,TopOn1"));
    assertTrue(engineGot("onFullscreenAdClose,TopOn1"));
    assertTrue(analyticsGot("Ad_FullscreenAd_onFullscreenAdShow"));
    // One completed fullscreen show raises the play count to 1.
    assertEquals(1, AdProtocolBase.getAdPlayCount());
    // The log is cleared so the next check sees only the second attempt, which the interval set
    // above must block.
    Engine.reset();
    InterstitialAdManager.show(false);
    Game.idle();
    assertFalse(InterstitialAdManager.isIntervalElapsed());
    assertFalse(engineGot("onFullscreenAdOpen"));
  }

  @Test
  public void playCountSurvivesAPauseAndAnActivityOverTheGame() {
    startWithTopOn("fullscreen");
    InterstitialAdManager.initFullscreen();
    AdProtocol.enableAdWeight(true, 1);
    weigh("TopOn1", 3);
    // No interval is set in this test, so all three shows play and the count reaches 3.
    for (int i = 0; i < 3; i++) {
      InterstitialAdManager.show(false);
      Game.idle();
    }
    // A pause and resume, then another activity placed over the game and later destroyed; the
    // count must come through these lifecycle steps unchanged.
    controller.pause().resume();
    controller.pause();
    ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
    controller.stop();
    other.pause();
    controller.restart().start().resume();
    other.stop().destroy();
    assertEquals(3, AdProtocolBase.getAdPlayCount());
    // Re-running onAppCreate passes the saved count to the SDK's custom map as adPlayTimes.
    AdProtocol.onAppCreate();
    assertEquals(3, ATSDK.customMap.get("adPlayTimes"));
  }

  @Test
  public void rewardVideoShowsAndItsCompletionReachesGameAndAnalytics() {
    startWithTopOn("video");
    AdProtocol.enableAdWeight(true, 1);
    weigh("TopOn1", 3);
    VideoAd.init();
    assertTrue(VideoAd.isVideoReady());
    VideoAd.showVideo();
    Game.idle();
    // The message prints both logs if the assertion fails.
    assertTrue(MobclickAgent.calls + " " + Engine.calls(), analyticsGot("A_TopOnAd_VideoAd_onAdOpened"));
    assertTrue(analyticsGot("FullscreenAd_ForcedShow_onVideoCompleted"));
    assertTrue(engineGot("onVideoCompleted"));
    assertTrue(engineGot("onForceFullscreen,TopOn1"));
  }

  @Test
  public void loadingDialogShowsTheLoadingLayoutAndCloses() {
    startWithTopOn();
    // parseInvoEnd shows a dialog that contains a progress view, and assoInte dismisses it.
    AdProtocolBase.parseInvoEnd();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.progress));
    AdProtocolBase.assoInte();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void topOnStartsItsSdkFromItsKeysAndAnswersThroughItsListeners() {
    startWithTopOn("fullscreen", "video");
    assertEquals("app1", ATSDK.appId);
    assertEquals("false", ATSDK.customMap.get("is_old_user"));
    AdAdapterBase topOn = AdProtocol.adRegistry.get("TopOn1");
    // A single load makes both the fullscreen and the video ad ready.
    topOn.load();
    assertTrue(topOn.isFullscreenReady() && topOn.isVideoReady());
    assertTrue(analyticsGot("A_TopOnAd_FullScreenAd_OnAdReceived"));
    // With both ready, the first show plays the video (after which it is no longer ready) and the
    // second plays the fullscreen ad.
    topOn.show();
    Game.idle();
    assertTrue(analyticsGot("A_TopOnAd_VideoAd_onVideoClosed"));
    assertFalse(topOn.isVideoReady());
    topOn.show();
    Game.idle();
    assertTrue(engineGot("onFullscreenAdClose,TopOn1"));
  }
}
