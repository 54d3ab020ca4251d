/*
 * Checks operatingClipboard, which starts analytics SDKs from keys in the shared tagAs config and
 * fans each game call out to the SDKs that started. startGame blanks every key, clears the ready
 * flags, the Tracker configuration and both listeners, and empties each SDK's call log, so each
 * test chooses which SDKs start. sdkInit starts one SDK for each key present and sets its ready
 * flag. The event, page, session, debug and exit calls are then checked against the logs, which
 * show the shape each SDK receives.
 */
package sdk.analytics.tasks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bun.miitmdid.core.JLibrary;
import com.gameanalytics.sdk.GameAnalytics;
import com.kochava.base.Tracker;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TCAgent;
import com.tenjin.android.TenjinSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.onlineconfig.OnlineConfigAgent;

import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import engine.Engine;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Game;

/** The analytics facade as the game calls it, on the started game activity. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

  private Activity activity;

  @Before
  public void startGame() {
    activity = Game.start();
    // Lets the game's start-up work run first; its calls are then cleared so that no test counts
    // them.
    Game.idle();
    tagAs.talkingDataReady = false;
    operatingClipboard.kochavaReady = false;
    operatingClipboard.reyunReady = false;
    operatingClipboard.gameAnalyticsReady = false;
    Tracker.configuration = null;
    OnlineConfigAgent.getInstance().setOnlineConfigListener(null);
    tagAs.exitListener = null;
    // The keys are blanked rather than removed, because sdkInit treats an empty key as absent and
    // skips that SDK.
    for (String key : asList("UmengAppKey", "myTDChannel", "WelritixAppKey", "kochavaAppKey",
        "reyun_app_id", "gameAnalytic_game_key", "gameAnalytic_secret_key", "tenjin_appkey",
        "umeng_current_sessiontime", "slotResolutionIll")) {
      tagAs.config.put(key, "");
    }
    clearStandIns();
  }

  /**
   * Empties every call log, Engine's included; tests run it again after startAllSdks so that only
   * calls made after start-up are compared.
   */
  private static void clearStandIns() {
    MobclickAgent.calls.clear();
    UMConfigure.calls.clear();
    TCAgent.calls.clear();
    Tracker.events.clear();
    Tracking.calls.clear();
    GameAnalytics.calls.clear();
    Engine.reset();
  }

  private static void startAllSdks() {
    tagAs.config.put("UmengAppKey", "um");
    tagAs.config.put("myTDChannel", "ch");
    // Appears as the _2 suffix on the channel given to Umeng and TalkingData: ch_2.
    tagAs.config.put("slotResolutionIll", "2");
    // The session length in milliseconds for MobclickAgent; when this is blank, 60000 is used.
    tagAs.config.put("umeng_current_sessiontime", "30000");
    tagAs.config.put("WelritixAppKey", "td");
    tagAs.config.put("kochavaAppKey", "ko");
    tagAs.config.put("reyun_app_id", "ry");
    tagAs.config.put("gameAnalytic_game_key", "gk");
    tagAs.config.put("gameAnalytic_secret_key", "sk");
    tagAs.config.put("tenjin_appkey", "tj");
    operatingClipboard.sdkInit();
    Game.idle();
  }

  @Test
  public void sdkInitStartsEachSdkWithItsKeyAndRegistersTheListeners() {
    startAllSdks();

    // JLibrary gets the application context, not the activity.
    assertSame(activity.getApplicationContext(), JLibrary.context);
    assertEquals(asList("init:um,ch_2,1"), UMConfigure.calls);
    assertEquals(asList("setPageCollectionMode:LEGACY_MANUAL", "setSessionContinueMillis:30000"),
        MobclickAgent.calls);
    assertEquals(asList("init:td,ch_2", "setReportUncaughtExceptions:true"), TCAgent.calls);
    // Tracker's configuration holds the ko key as appGuid, with log level 3.
    assertEquals("ko", Tracker.configuration.appGuid);
    assertEquals(3, Tracker.configuration.logLevel);
    // Reyun gets the bare channel, without the _2 suffix, and registers the device id as the
    // account id.
    assertEquals(asList("init:ry,ch", "setRegisterWithAccountID:" + Tracking.getDeviceId()),
        Tracking.calls);
    // GameAnalytics gets the app's version name as its build before the two keys.
    assertEquals(asList("configureBuild:" + tagAs.getVersionName(activity),
        "initializeWithGameKey:gk,sk"), GameAnalytics.calls);
    TenjinSDK tenjin = TenjinSDK.getInstance(activity, "tj");
    assertTrue(tenjin.connected);
    // Tenjin is connected, with timezone as its only opted-out parameter.
    assertEquals(asList("timezone"), asList(tenjin.optedOut));
    assertTrue(tagAs.talkingDataReady && operatingClipboard.kochavaReady
        && operatingClipboard.reyunReady && operatingClipboard.gameAnalyticsReady);
    // Both listeners are the class's own instances, now registered with OnlineConfigAgent and
    // tagAs.
    assertSame(operatingClipboard.onlineConfigListener,
        OnlineConfigAgent.getInstance().getOnlineConfigListener());
    assertSame(operatingClipboard.exitListener, tagAs.exitListener);
  }

  @Test
  public void anSdkWithoutItsKeyIsSkippedAndTheSessionLengthFallsBack() {
    // GameAnalytics needs both keys; the secret is missing.
    tagAs.config.put("gameAnalytic_game_key", "gk");
    // UmengAppKey is blank, so Umeng's init is skipped, yet MobclickAgent still gets the 60000
    // fallback; no other SDK starts and no ready flag is set.
    operatingClipboard.sdkInit();
    Game.idle();

    assertEquals(Collections.emptyList(), UMConfigure.calls);
    assertEquals(asList("setSessionContinueMillis:60000"), MobclickAgent.calls);
    assertEquals(Collections.emptyList(), TCAgent.calls);
    assertNull(Tracker.configuration);
    assertEquals(Collections.emptyList(), Tracking.calls);
    assertEquals(Collections.emptyList(), GameAnalytics.calls);
    assertFalse(tagAs.talkingDataReady || operatingClipboard.kochavaReady
        || operatingClipboard.reyunReady || operatingClipboard.gameAnalyticsReady);
  }

  @Test
  public void eventsReachEveryStartedSdkInTheShapeTheirTaskBuilds() {
    startAllSdks();
    clearStandIns();

    // sendEventName and endEvent add the beginEvent_ and endEvent_ prefixes. The value event
    // becomes the map {v=5} for Umeng and Reyun, a duration for TalkingData and 5.0 for
    // GameAnalytics.
    operatingClipboard.sendEvent("e", "lbl");
    operatingClipboard.sendEventValue("v", 5);
    operatingClipboard.sendEventName("n");
    operatingClipboard.endEvent("x");
    operatingClipboard.beginEventWithLabel("b", "l");
    operatingClipboard.endEventWithLabel("y", "l");
    Game.idle();

    assertEquals(asList("onEvent:e,lbl", "onEventValue:v,{v=5},5", "onEvent:beginEvent_n",
        "onEvent:endEvent_x", "onEvent:beginEvent_b,l", "onEvent:endEvent_y,l"),
        MobclickAgent.calls);
    assertEquals(asList("onEvent:e,lbl", "onEvent:v,duration:5,{v=5}", "onEvent:beginEvent_n",
        "onEvent:endEvent_x", "onEvent:beginEvent_b,l", "onEvent:endEvent_y,l"), TCAgent.calls);
    // Tracker gets only the first four events, each with its derived name, and neither of the
    // labelled begin and end pair.
    assertEquals(asList("e,lbl", "v,5", "n,beginEvent_n", "x,endEvent_x"), Tracker.events);
    // GameAnalytics joins event and label with a colon but drops the label from the begin and end
    // pair.
    assertEquals(asList("addDesignEventWithEventId:e:lbl", "addDesignEventWithEventId:v,5.0",
        "addDesignEventWithEventId:beginEvent_n", "addDesignEventWithEventId:endEvent_x",
        "addDesignEventWithEventId:beginEvent_b", "addDesignEventWithEventId:endEvent_y"),
        GameAnalytics.calls);
    // Reyun's setEvent keeps the value map but never the label.
    assertEquals(asList("setEvent:e", "setEvent:v,{v=5}", "setEvent:beginEvent_n",
        "setEvent:endEvent_x", "setEvent:beginEvent_b", "setEvent:endEvent_y"), Tracking.calls);
  }

  @Test
  public void aNullLabelTakesTheUnlabelledBranchAndUnstartedSdksGetNothing() {
    // Only Umeng and GameAnalytics start here.
    tagAs.config.put("UmengAppKey", "um");
    tagAs.config.put("gameAnalytic_game_key", "gk");
    tagAs.config.put("gameAnalytic_secret_key", "sk");
    operatingClipboard.sdkInit();
    Game.idle();
    clearStandIns();

    // A null label picks the single-argument calls, onEvent:e and a bare event id, and the three
    // SDKs that did not start log nothing.
    operatingClipboard.sendEvent("e", null);
    Game.idle();

    assertEquals(asList("onEvent:e"), MobclickAgent.calls);
    assertEquals(asList("addDesignEventWithEventId:e"), GameAnalytics.calls);
    assertEquals(Collections.emptyList(), TCAgent.calls);
    assertEquals(Collections.emptyList(), Tracker.events);
    assertEquals(Collections.emptyList(), Tracking.calls);
  }

  @Test
  public void pagesAndSessionsReachUmengTalkingDataAndReyun() {
    startAllSdks();
    clearStandIns();

    operatingClipboard.pageStart("shop");
    operatingClipboard.pageEnd("shop");
    // resume and pause reach Umeng and TalkingData with no argument, while Reyun logs just the two
    // page calls, as setEvent with the page name.
    operatingClipboard.resume();
    operatingClipboard.pause();
    Game.idle();

    assertEquals(asList("onPageStart:shop", "onPageEnd:shop", "onResume:", "onPause:"),
        MobclickAgent.calls);
    assertEquals(asList("onPageStart:shop", "onPageEnd:shop", "onResume:", "onPause:"),
        TCAgent.calls);
    assertEquals(asList("setEvent:shop", "setEvent:shop"), Tracking.calls);
  }

  @Test
  public void debugModeReachesUmengAndOnlineConfigTellsTheGame() throws Exception {
    startAllSdks();
    clearStandIns();

    operatingClipboard.setDebugMode(true);
    // Fires the registered online-config listener with an empty JSON object, and the game hears
    // onUpdateOnlineConfig through Engine with 0.
    OnlineConfigAgent.getInstance().getOnlineConfigListener().onDataReceived(new JSONObject());
    Game.idle();

    assertEquals(asList("setDebugMode:true"), MobclickAgent.calls);
    // setDebugMode reaches OnlineConfigAgent as well as MobclickAgent.
    assertTrue(OnlineConfigAgent.getInstance().isDebugMode());
    assertEquals(asList("cloPorProtocol:onUpdateOnlineConfig,0"), Engine.calls());
  }

  @Test
  public void exitStepsAreReportedAndTheAppExitReachesUmeng() {
    startAllSdks();
    clearStandIns();

    // Each exit step reaches MobclickAgent as an App_ event and reaches the game through Engine
    // with 0.
    tagAs.exitListener.showDialog();
    tagAs.exitListener.cancelExit();
    tagAs.exitListener.confirmExit();
    Game.idle();
    // finishApp adds onKillProcess to MobclickAgent's log but nothing to Engine's.
    tagAs.finishApp();

    assertEquals(asList("onEvent:App_showDialog", "onEvent:App_cancelExit",
        "onEvent:App_confirmExit", "onKillProcess:"), MobclickAgent.calls);
    assertEquals(asList("cloPorProtocol:App_showDialog,0", "cloPorProtocol:App_cancelExit,0",
        "cloPorProtocol:App_confirmExit,0"), Engine.calls());
  }
}
