/*
 * Checks the Tapjoy offerwall adapter's credit handling from a started game in which only the
 * Tapjoy adapter is whitelisted. The user's credit total is saved under TOTAL through tagAssert.
 * Whenever the game comes back to the front, the adapter reads the current total and sends the
 * rise over the saved total to the engine as one onOfferwallAdReward. A first total is only saved.
 * An unchanged or falling total, or a saved total that fails its check, sends no reward and leaves
 * the saved value as it was.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appbase.bridge.core.BridgeActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;
import com.tapjoy.Tapjoy;
import com.umeng.analytics.MobclickAgent;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import engine.Engine;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Game;

/** The offerwall from the started game activity with the Tapjoy adapter in whiteKeyList. */
@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {
  /**
   * The key under which the last known credit total is saved.
   */
  private static final String TOTAL = "I_TAPJOY_TOTALCREDITS";

  private ActivityController<BridgeActivity> controller;

  @Before
  public void resetProcessState() {
    AdProtocolBase.offerwallAds.clear();
    AdProtocolBase.videoLoadReady = false;
    tagAs.config.clear();
  }

  /** Starts the game with the user's total at the given value; Tapjoy1 has its keys and a weight. */
  private void startWithTapjoy(int total) {
    // The balance is set before the game starts, so the total read at startup is this value.
    Tapjoy.currencyBalance = total;
    controller = Game.controller();
    tagAs.config.put("whiteKeyList", "ad.interstitial.TapjoyAdapter");
    tagAs.config.put("Tapjoy1_app_key", "sdk-key");
    tagAs.config.put("Tapjoy1_fullscreen_placement_id", "Offerwall");
    AdProtocol.onAppCreate();
    AdProtocol.enableAdWeight(true, 1);
    AdProtocol.setAdViewWeight("Tapjoy1", 3);
    Game.idle();
    Engine.reset();
    MobclickAgent.calls.clear();
  }

  /** The game comes back to the front: the adapter asks for the total again. */
  private void backToGame() {
    // A pause followed by a resume brings the game back to the front, which makes the adapter read
    // the total again.
    controller.pause().resume();
    Game.idle();
  }

  private static int rewards() {
    // A limit of -1 keeps trailing empty parts, so the number of parts minus one equals the number
    // of times the name occurs; "a onOfferwallAdReward b" splits into 2 parts, which counts as 1.
    return Engine.calls().toString().split("onOfferwallAdReward", -1).length - 1;
  }

  @Test
  public void offerwallLoadsShowsAndTheRaisedTotalRewardsTheGameOnce() {
    startWithTapjoy(40);
    OfferwallAdManager.Init();
    OfferwallAdManager.Load();
    Game.idle();
    assertFalse(OfferwallAdManager.IsOfferwallReady());
    // The offerwall reports ready only after five seconds of looper time.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    assertTrue(OfferwallAdManager.IsOfferwallReady());

    // The total rises from 40 to 55, so the reward should be 15.
    Tapjoy.currencyBalance = 55;
    OfferwallAdManager.ShowOfferwallAd();
    Game.idle();
    // the user leaves the shown offerwall: the adapter asks for the total
    assertTrue(Engine.calls().toString().contains("onOfferwallAdReward,Tapjoy1,15"));
    backToGame();
    // The saved total is already 55, so coming back again must not send a second reward.
    assertEquals(Engine.calls().toString(), 1, rewards());
    assertTrue(MobclickAgent.calls.toString().contains("I_Tapjoy_VideoAd_onGetGold"));
    assertEquals(55, tagAssert.boolFlu(TOTAL, 0));
    assertTrue(OfferwallAdManager.IsOfferwallReady());
  }

  @Test
  public void firstTotalIsOnlySavedAndAnUnchangedTotalSendsNothing() {
    startWithTapjoy(40);
    assertEquals(40, tagAssert.boolFlu(TOTAL, 0));
    backToGame();
    assertEquals(0, rewards());
    assertTrue(MobclickAgent.calls.isEmpty());
  }

  @Test
  public void aSavedTotalThatFailsItsCodeIsNotRewardedNorAFallingTotal() {
    startWithTapjoy(40);
    // A total of 10 saved through restrictionForwardPr reads back as 10, yet the rise from it to
    // 55 is not rewarded and the 10 stays saved.
    tagAssert.restrictionForwardPr(TOTAL, 10);
    Tapjoy.currencyBalance = 55;
    backToGame();
    assertEquals(0, rewards());
    assertEquals(10, tagAssert.boolFlu(TOTAL, 0));

    tagAssert.restrictionForwardPr(TOTAL, 40);
    // A fall from 40 to 30 sends nothing and keeps 40 saved.
    Tapjoy.currencyBalance = 30;
    backToGame();
    assertEquals(0, rewards());
    assertEquals(40, tagAssert.boolFlu(TOTAL, 0));
  }

  @Test
  public void creditsEarnedFromASavedZeroTotalReachTheGame() {
    // A saved total of 0 counts as a real value: a rise to 15 rewards 15.
    startWithTapjoy(0);
    Tapjoy.currencyBalance = 15;
    backToGame();
    assertTrue(Engine.calls().toString().contains("onOfferwallAdReward,Tapjoy1,15"));
  }
}
