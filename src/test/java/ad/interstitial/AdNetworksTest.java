/*
 * Robolectric tests that run each ad adapter through AdProtocol from a created game activity.
 * bringUp writes whiteKeyList and the slot's keys into tagAs.config, builds the registry and
 * cycles the activity; weigh gives the slot weight so it loads. Each test then checks readiness,
 * shows a video and then a fullscreen, and asserts on the strings recorded in Engine.calls() and
 * MobclickAgent.calls, matched by prefix through count. AdStateFlags is static, so setUp clears it
 * before each test.
 */
package ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RelativeLayout;

import appbase.bridge.core.BridgeActivity;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.simplecreator.app.simple_gp.R;
import com.umeng.analytics.MobclickAgent;

import dalriTix.controlCo.parenthesesPrintAudio.AdProtocol;
import dalriTix.controlCo.parenthesesPrintAudio.AdStateFlags;
import dalriTix.controlCo.parenthesesPrintAudio.BannerAdManager;
import dalriTix.controlCo.parenthesesPrintAudio.SplashActivity;
import dalriTix.controlCo.parenthesesPrintAudio.VideoAd;
import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.SdkApplication;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventBus;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import engine.Engine;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Game;

/** Each ad network, named in whiteKeyList and weighted by the game, run from the game activity. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

  /**
   * Replaced by the launch loop in sigmobAndIqzoneEventsReachTheGameOnceOnEachLaunch, which
   * destroys one activity and creates another.
   */
  private ActivityController<BridgeActivity> controller;
  private BridgeActivity game;

  @Before
  public void setUp() {
    controller = Game.controller();
    game = controller.get();
    // These flags are static and survive between tests, so a banner or splash left showing by one
    // test would change the next.
    AdStateFlags.isBannerShowing = false;
    AdStateFlags.isSplashShowing = false;
  }

  /** Names the adapter class in whiteKeyList, gives slot 1 its keys, and builds the registry. */
  private AdAdapterBase bringUp(String adapterClass, String name, String... keys) {
    // whiteKeyList holds one adapter class name or several joined by commas, as the launch test
    // passes.
    tagAs.config.put("whiteKeyList", adapterClass);
    // keys come in suffix, value pairs appended to the slot name: with name Pangolin1, ("_app_id",
    // "5001") becomes Pangolin1_app_id = 5001. An odd count throws ArrayIndexOutOfBoundsException
    // on the last suffix.
    for (int i = 0; i < keys.length; i += 2) {
      tagAs.config.put(name + keys[i], keys[i + 1]);
    }
    AdProtocol.onAppCreate();
    Game.idle();
    // Clearing both call logs here means assertions made after bringUp see only what the pause and
    // resume below and later steps record.
    Engine.reset();
    MobclickAgent.calls.clear();
    // the slots were built after the game activity resumed: it pauses and resumes again
    controller.pause().resume();
    Game.idle();
    return AdProtocol.adRegistry.get(name);
  }

  /** The game gives the slot weight: it loads (and lays out its banner). */
  private void weigh(String name) {
    // Turns weighting on and gives the named slot weight 10; idling then lets the posted loads
    // finish before the caller checks readiness.
    AdProtocol.enableAdWeight(true, 0);
    AdProtocol.setAdViewWeight(name, 10);
    Game.idle();
  }

  /** Each expected call was made (with whatever further arguments). */
  private static void assertSent(List<String> calls, String... expected) {
    for (String call : expected) {
      // The message carries the whole call list, so a failure shows what was recorded instead.
      assertTrue(call + " in " + calls, count(calls, call) > 0);
    }
  }

  private static void assertOnce(List<String> calls, String... expected) {
    for (String call : expected) {
      // Exactly one match is required, so a listener left registered from an earlier launch and
      // firing twice fails this.
      assertEquals(call + " in " + calls, 1, count(calls, call));
    }
  }

  /** How many calls are the given one (with whatever further arguments). */
  private static long count(List<String> calls, String call) {
    // A call matches when equal or followed by a comma: "cloPorProtocol:onVideoCompleted" matches
    // "cloPorProtocol:onVideoCompleted,0" but not "cloPorProtocol:onVideoCompletedX".
    return calls.stream().filter(c -> c.equals(call) || c.startsWith(call + ",")).count();
  }

  /**
   * Shows the video as the game asks; the ad layer reloads and prefers a ready video, so the
   * fullscreen is shown through the task the base posts when no video is ready.
   */
  private void showVideoThenFullscreen(AdAdapterBase ad) {
    VideoAd.showVideo();
    Game.idle();
    new ShowFullscreenTask(ad).run();
    Game.idle();
  }

  /** The next launch's splash screen loads the weighted slots and shows the first ready splash. */
  private View splashShown() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Advancing the main looper by startScreenLoadOutTime lets the splash load run out its timeout
    // before the layout is checked for exactly one child.
    ShadowLooper.idleMainLooper(AdProtocol.startScreenLoadOutTime, TimeUnit.MILLISECONDS);
    RelativeLayout layout = splash.findViewById(R.id.start_screen_layout);
    assertEquals(1, layout.getChildCount());
    return layout.getChildAt(0);
  }

  @Test
  public void pangolinLoadsAndShowsVideoFullscreenBannerAndSplash() {
    AdAdapterBase ad = bringUp("ad.interstitial.PangolinAdManager", "Pangolin1",
        "_app_id", "5001", "_video_id", "901", "_fullscreen_id", "902", "_banner_id", "903",
        "_startscreen_id", "904");
    PangolinAdManager pangolin = (PangolinAdManager) ad;
    weigh("Pangolin1");
    assertTrue(ad.isVideoReady());
    assertTrue(ad.isFullscreenReady());
    // The receive call is recorded during weigh, after bringUp's clearing.
    assertSent(Engine.calls(), "poIteratorEfficient:onFullscreenAdReceive,Pangolin1");

    showVideoThenFullscreen(ad);
    assertSent(Engine.calls(), "cloPorProtocol:onVideoCompleted,0",
        "poIteratorEfficient:onFullscreenAdOpen,Pangolin1",
        "poIteratorEfficient:onFullscreenAdClose,Pangolin1");
    assertSent(MobclickAgent.calls, "onEvent:A_Pangolin_VideoAd_onAdOpened",
        "onEvent:A_Pangolin_FullScreenAd_onClosed");
    // The shown video is used up and is not reloaded, unlike the fullscreen below.
    assertFalse(ad.isVideoReady());
    // the fullscreen loads again after its close
    assertTrue(ad.isFullscreenReady());

    // a fullscreen not ready 60 s after its load started is loaded again
    pangolin.fullscreenReady = false;
    // With the load time set to now, the 60 s window is still open, so the cleared slot reports
    // not ready; moving it 61 000 ms back puts it past the window and the check reloads.
    ReflectionHelpers.setField(pangolin, "fullscreenLoadTime", System.currentTimeMillis());
    assertFalse(ad.isFullscreenReady());
    ReflectionHelpers.setField(pangolin, "fullscreenLoadTime", System.currentTimeMillis() - 61_000L);
    assertTrue(ad.isFullscreenReady());

    // the banner loaded hidden; the game's forced show shows it with its ad in it
    BannerAdManager.forcedShowCheck();
    Game.idle();
    assertEquals(View.VISIBLE, pangolin.bannerContainer.getVisibility());
    // The banner view must sit inside the container that was made visible, not only be visible
    // itself.
    assertSame(pangolin.bannerContainer, pangolin.bannerView.getParent());
    // Cleared so the count below sees only the one refresh.
    MobclickAgent.calls.clear();
    ad.refreshBanner();
    Game.idle();
    assertEquals(1, count(MobclickAgent.calls, "onEvent:A_Pangolin_BannerAd_OnAdReceived"));

    // the next launch shows the splash, which closes itself and opens the game
    MobclickAgent.calls.clear();
    View splashView = splashShown();
    // The splash view's tag is the _startscreen_id given to bringUp, which ties the shown splash
    // to this slot.
    assertEquals("904", splashView.getTag());
    SplashActivity splash = (SplashActivity) splashView.getContext();
    assertFalse(splash.isFinishing());
    // Idling for the splash countdown lets it close itself; the started activity's action is the
    // package name, which opens the game.
    ShadowLooper.idleMainLooper(TTSplashAd.COUNTDOWN_MILLIS, TimeUnit.MILLISECONDS);
    assertTrue(splash.isFinishing());
    assertEquals(game.getPackageName(), shadowOf(splash).getNextStartedActivity().getAction());
    assertEquals(1, count(MobclickAgent.calls, "onEvent:A_Pangolin_onStartScreenAd_Show"));
    assertEquals(1, count(MobclickAgent.calls, "onEvent:A_Pangolin_onStartScreenAd_onClose"));
  }

  @Test
  public void pangolinWithAnAppIdAndNoActivityIsNotInitialised() {
    tagAs.config.put("Pangolin1_app_id", "5001");
    // Built with a null activity, the adapter stays uninitialised even though its app id is set.
    assertFalse(new PangolinAdManager(null, 1).hasInit);
  }

  @Test
  public void gdtLoadsAndShowsVideoFullscreenAndBanner() {
    AdAdapterBase ad = bringUp("ad.interstitial.EUnionAdapter", "EUnion1",
        "_app_id", "1101", "_video_id", "7001", "_fullscreen_id", "7002", "_banner_id", "7003");
    weigh("EUnion1");
    assertTrue(ad.isVideoReady());
    assertTrue(ad.isFullscreenReady());
    assertTrue(ad.isBannerReady());

    showVideoThenFullscreen(ad);
    assertSent(Engine.calls(), "cloPorProtocol:onVideoCompleted,0",
        "poIteratorEfficient:onFullscreenAdOpen,EUnion1",
        "poIteratorEfficient:onFullscreenAdClose,EUnion1");
    assertSent(MobclickAgent.calls, "onEvent:A_EUnionAd_VideoAd_onVideoCompleted",
        "onEvent:A_EUnionAd_FullScreenAd_onClosed");
    // After its close, the EUnion fullscreen is not ready again, unlike the Pangolin one, which
    // reloads.
    assertFalse(ad.isFullscreenReady());

    View banner = (View) ad.getBannerView();
    ad.showBanner();
    assertEquals(View.VISIBLE, banner.getVisibility());
    assertTrue(banner.getParent() != null);
  }

  @Test
  public void kuaiShouLoadsAndShowsVideoAndFullscreen() {
    AdAdapterBase ad = bringUp("ad.interstitial.KuaiShouAdapter", "KuaiShou1",
        "_app_id", "5500", "_video_id", "6601", "_fullscreen_id", "6602");
    weigh("KuaiShou1");
    assertTrue(ad.isVideoReady());
    assertTrue(ad.isFullscreenReady());
    assertSent(MobclickAgent.calls, "onEvent:A_KSAd_FullScreenAd_OnAdReceived");

    showVideoThenFullscreen(ad);
    assertSent(Engine.calls(), "cloPorProtocol:onVideoCompleted,0",
        "poIteratorEfficient:onFullscreenAdOpen,KuaiShou1",
        "poIteratorEfficient:onFullscreenAdClose,KuaiShou1");
    assertSent(MobclickAgent.calls, "onEvent:A_KSAd_VideoAd_onPageDismiss",
        "onEvent:A_KSAd_FullscreenAd_onPageDismiss");
    assertFalse(ad.isFullscreenReady());
  }

  @Test
  public void mintegralLoadsAndShowsVideoAndFullscreenAndItsBannerShowsDuringTheSplash() {
    AdAdapterBase ad = bringUp("ad.interstitial.MintegralAdapter", "Mintegral1",
        "_app_id", "31001", "_app_key", "mk", "_video_id", "u1", "_video_placement_id", "p1",
        "_fullscreen_id", "u2", "_fullscreen_placement_id", "p2",
        "_banner_id", "u3", "_banner_placement_id", "p3");
    // Set before weigh so the banner loads while a splash counts as showing; the test then expects
    // the banner flag set and the view visible.
    AdStateFlags.isSplashShowing = true;
    weigh("Mintegral1");
    assertTrue(AdStateFlags.isBannerShowing);
    assertEquals(View.VISIBLE, ((View) ad.getBannerView()).getVisibility());
    assertTrue(ad.isVideoReady());
    assertTrue(ad.isFullscreenReady());

    showVideoThenFullscreen(ad);
    assertSent(Engine.calls(), "cloPorProtocol:onVideoCompleted,0",
        "poIteratorEfficient:onFullscreenAdOpen,Mintegral1",
        "poIteratorEfficient:onFullscreenAdClose,Mintegral1");
    assertSent(MobclickAgent.calls, "onEvent:A_MintegralAd_VideoAd_onVideoClosed",
        "onEvent:A_MintegralAd_FullScreenAd_onClosed");
    assertFalse(ad.isFullscreenReady());
  }

  @Test
  public void sigmobLoadsAndShowsVideoAndFullscreenAndRequestsItsSplashPlacement() {
    AdAdapterBase ad = bringUp("ad.interstitial.SigmobAdProvider", "Sigmob1",
        "_app_id", "4401", "_app_key", "sk", "_video_id", "sv1", "_fullscreen_id", "sf1");
    weigh("Sigmob1");
    assertTrue(ad.isVideoReady());
    assertTrue(ad.isFullscreenReady());

    showVideoThenFullscreen(ad);
    assertSent(Engine.calls(), "cloPorProtocol:onVideoCompleted,0",
        "poIteratorEfficient:onFullscreenAdOpen,Sigmob1",
        "poIteratorEfficient:onFullscreenAdClose,Sigmob1");
    assertSent(MobclickAgent.calls, "onEvent:A_SigmobAd_VideoAd_onVideoCompleted",
        "onEvent:A_SigmobAd_FullScreenAd_onClosed");
    assertFalse(ad.isFullscreenReady());

    // with one key only, the placements of the other still route (no key matches them)
    ad.keyConfig.videoKey = null;
    ad.loadFullscreen();
    assertTrue(ad.isFullscreenReady());

    // the splash is requested only with a splash placement
    assertFalse(ad.initStartScreenAd(game));
    assertFalse(ad.isSplashRequested());
    ad.keyConfig.startScreenKey = "ss1";
    ad.initStartScreenAd(game);
    assertTrue(ad.isSplashRequested());
    // the stand-in's splash shows and closes at once
    assertTrue(ad.isSplashClosed());
  }

  @Test
  public void sigmobAndIqzoneEventsReachTheGameOnceOnEachLaunch() {
    String adapters = "ad.interstitial.SigmobAdProvider,ad.interstitial.IqzoneAdProvider";
    // The keys apply to Sigmob1 only; the IQzone1 slot gets no keys of its own.
    String[] keys = {"_app_id", "4402", "_app_key", "sk", "_video_id", "lv1", "_fullscreen_id", "lf1",
        "_startscreen_id", "ls1"};
    bringUp(adapters, "Sigmob1", keys);
    weigh("Sigmob1");
    // IQzone1 is weighted without weigh, so no extra enableAdWeight call is made.
    AdProtocol.setAdViewWeight("IQzone1", 10);
    Game.idle();
    // Destroying the first activity makes each loop pass a fresh launch of the game.
    controller.pause().stop().destroy();
    // Two launches, each checked with assertOnce, so events from one launch must not be delivered
    // again on the next.
    for (int launch = 1; launch <= 2; launch++) {
      MobclickAgent.calls.clear();
      controller = Game.controller();
      game = controller.get();
      Game.idle();
      // These splash events are counted right after the new activity is created, before bringUp
      // runs again.
      assertOnce(MobclickAgent.calls, "onEvent:A_SigmobAd_ScreenAd_onVideoOpen",
          "onEvent:A_SigmobAd_ScreenAd_onClose");
      // the game reads its config afresh when it is created: the keys are given again
      AdAdapterBase ad = bringUp(adapters, "Sigmob1", keys);
      assertOnce(MobclickAgent.calls, "onEvent:IQZONE_AD_LOADED", "onEvent:IQZONE_AD_IMPRESSION",
          "onEvent:IQZONE_VIDEO_COMPLETED", "onEvent:IQZONE_AD_DISSMISSED");
      assertOnce(Engine.calls(), "poIteratorEfficient:onFullscreenAdReceive,IQzone1",
          "poIteratorEfficient:onFullscreenAdOpen,IQzone1",
          "poIteratorEfficient:onFullscreenAdClose,IQzone1");
      // The postitial must be attached to the newly created activity, not the one destroyed
      // before.
      assertSame(game, ((SdkApplication) game.getApplication()).postitial.getAttached());

      weigh("Sigmob1");
      // Both logs are cleared so the assertOnce checks below count only the fullscreen load and
      // the video-then-fullscreen show.
      Engine.reset();
      MobclickAgent.calls.clear();
      ad.loadFullscreen();
      Game.idle();
      showVideoThenFullscreen(ad);
      assertOnce(MobclickAgent.calls, "onEvent:A_SigmobAd_FullScreenAd_OnAdReceived",
          "onEvent:A_SigmobAde_FullScreenAd_adDisplayed", "onEvent:A_SigmobAd_FullScreenAd_onClosed",
          "onEvent:A_SigmobAd_VideoAd_onAdOpened", "onEvent:A_SigmobAd_VideoAd_onVideoCompleted",
          "onEvent:A_SigmobAd_VideoAd_onVideoClosed");
      assertOnce(Engine.calls(), "poIteratorEfficient:onFullscreenAdReceive,Sigmob1",
          "poIteratorEfficient:onFullscreenAdOpen,Sigmob1",
          "poIteratorEfficient:onFullscreenAdClose,Sigmob1", "cloPorProtocol:onVideoCompleted");
      // Back out of the game
      controller.pause().stop().destroy();
    }
  }

  @Test
  public void iqzoneAttachesThroughThePostitialAndItsEventsReachTheGameThroughTheBus() {
    AdAdapterBase ad = bringUp("ad.interstitial.IqzoneAdProvider", "IQzone1");
    SdkApplication app = (SdkApplication) game.getApplication();
    assertSame(game, app.postitial.getAttached());
    assertSent(Engine.calls(), "poIteratorEfficient:onFullscreenAdReceive,IQzone1",
        "poIteratorEfficient:onFullscreenAdOpen,IQzone1",
        "poIteratorEfficient:onFullscreenAdClose,IQzone1");
    assertSent(MobclickAgent.calls, "onEvent:IQZONE_AD_LOADED", "onEvent:IQZONE_VIDEO_COMPLETED");
    // the five slots share the one postitial: its close reaches the game once
    assertEquals(1, Engine.calls().stream().filter(c -> c.contains("onFullscreenAdClose")).count());

    // Marks a load in progress; an event with id 3 and no payload on the bus must then clear it
    // and report a load failure for IQzone1 with code 0.
    ad.fullscreenLoading = true;
    EventBus.getInstance().sendEvent(3, null);
    Game.idle();
    assertFalse(ad.fullscreenLoading);
    assertSent(Engine.calls(), "concurrentFunctor:onFullscreenAdLoadFail,IQzone1,0");

    controller.pause();
    // Pausing the game detaches it from the postitial.
    assertEquals(null, app.postitial.getAttached());
  }
}
