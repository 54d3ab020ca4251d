/*
 * Drives bitModelingGa, the share bridge, from a Robolectric game activity. Its state is static,
 * so startGame resets the platform list, the title, the Facebook callback manager and the private
 * shareDialog field, and clears the logs kept by Engine, ShareAction, ShareDialog and
 * MobclickAgent before building the activity. Tests set config keys, call initSocialSdk and run
 * the looper for 50 ms. They then check the platform list, the values handed to each SDK, the
 * setters, the filtered board and what it shares, and how results return as a toast and an Engine
 * call.
 */
package dalriTix.queuAs.glConsIn;

import static com.umeng.socialize.bean.SHARE_MEDIA.EMAIL;
import static com.umeng.socialize.bean.SHARE_MEDIA.FACEBOOK;
import static com.umeng.socialize.bean.SHARE_MEDIA.INSTAGRAM;
import static com.umeng.socialize.bean.SHARE_MEDIA.QQ;
import static com.umeng.socialize.bean.SHARE_MEDIA.QZONE;
import static com.umeng.socialize.bean.SHARE_MEDIA.SMS;
import static com.umeng.socialize.bean.SHARE_MEDIA.TWITTER;
import static com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN;
import static com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import appbase.bridge.core.BridgeActivity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.PrefsHolder;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import engine.Engine;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testsupport.Game;

/** The share bridge as the game drives it from the started game activity. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

  private ActivityController<BridgeActivity> game;
  private BridgeActivity activity;

  @Before
  public void startGame() {
    // Five default platforms; init puts the configured platforms ahead of these.
    bitModelingGa.sharePlatforms = new SHARE_MEDIA[]{FACEBOOK, TWITTER, INSTAGRAM, SMS, EMAIL};
    bitModelingGa.shareTitle = "";
    bitModelingGa.facebookCallbackManager = null;
    // A private static field, reset by reflection so that each test starts without a dialog.
    ReflectionHelpers.setStaticField(bitModelingGa.class, "shareDialog", null);
    Engine.reset();
    ShareAction.shared.clear();
    ShareAction.answer = ShareAction.Answer.SUCCESS;
    ShareDialog.shown.clear();
    MobclickAgent.calls.clear();
    // The controller is kept so a test can pause, stop, restart and resume this same activity.
    game = Game.controller();
    activity = game.get();
  }

  /**
   * Sets each key in the shared tagAs config to its own name plus -value, so each SDK setting
   * shows which key fed it.
   */
  private static void keys(String... keys) {
    for (String key : keys) {
      tagAs.config.put(key, key + "-value");
    }
  }

  private static void after50ms() {
    // Runs main-looper work due within 50 ms; the bridge's results are checked only after this.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  @Test
  public void initBuildsThePlatformListFromTheKeysSet() {
    keys("QQ_APP_ID", "QQ_APP_Key", "WX_APP_ID", "WX_APP_SECRET", "UmengAppKey",
        "twitter_app_key", "twitter_app_secret");

    // With the WX and QQ keys set, WEIXIN, WEIXIN_CIRCLE, QQ and QZONE go ahead of the five
    // defaults; FACEBOOK and TWITTER are already in the list and appear only once.
    bitModelingGa.initSocialSdk(activity);
    // A second init (the game activity made again) adds no platform twice.
    bitModelingGa.initSocialSdk(activity);
    after50ms();

    assertArrayEquals(new SHARE_MEDIA[]{WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, FACEBOOK, TWITTER,
        INSTAGRAM, SMS, EMAIL}, bitModelingGa.sharePlatforms);
    assertArrayEquals(new String[]{"WX_APP_ID-value", "WX_APP_SECRET-value"},
        PlatformConfig.configs.get(WEIXIN));
    assertArrayEquals(new String[]{"twitter_app_key-value", "twitter_app_secret-value"},
        PlatformConfig.configs.get(TWITTER));
    // The Umeng key goes to UMShareAPI, and with no URL set, shareUrl keeps its default value.
    assertEquals("UmengAppKey-value", UMShareAPI.appKey);
    assertEquals("https://developers.facebook.com/", bitModelingGa.shareUrl);
  }

  @Test
  public void theFourSettersSetWhatIsShared() {
    bitModelingGa.initSocialSdk(activity);
    bitModelingGa.setShareTitle("Title");
    bitModelingGa.setShareDescription("Description");
    bitModelingGa.setShareImagePath("https://example.com/a.png");
    bitModelingGa.setShareUrl("https://example.com/game");
    after50ms();

    // getShareTitle returns the set title here because it is not empty.
    assertEquals("Title", bitModelingGa.getShareTitle());
    assertEquals("Description", bitModelingGa.shareDescription);
    assertEquals("https://example.com/a.png", bitModelingGa.sharePhotoPath);
    assertEquals("https://example.com/game", bitModelingGa.shareUrl);
  }

  @Test
  public void openShareFiltersTheBoardAndSharesTheLinkThroughUmengAndFacebook() {
    keys("facebook_app_id");
    bitModelingGa.initSocialSdk(activity);
    bitModelingGa.setShareTitle("Title");
    bitModelingGa.setShareDescription("Description");
    bitModelingGa.setShareImagePath("");
    bitModelingGa.setShareUrl("https://example.com/game");
    bitModelingGa.openShare();
    after50ms();

    // Only facebook_app_id is set, and of the five listed platforms, the board drops TWITTER and
    // INSTAGRAM.
    assertArrayEquals(new SHARE_MEDIA[]{FACEBOOK, SMS, EMAIL},
        ShareAction.openBoard.getDisplayList());
    ShareAction.openBoard.choose(SMS);
    // Choosing SMS shares a UMWeb through ShareAction carrying the URL, title and description.
    UMWeb web = ShareAction.shared.get(0).getWeb();
    assertEquals(SMS, ShareAction.shared.get(0).getPlatform());
    assertEquals(Arrays.asList("https://example.com/game", "Title", "Description"),
        Arrays.asList(web.toUrl(), web.getTitle(), web.getDescription()));

    bitModelingGa.openShare();
    after50ms();
    // Choosing FACEBOOK goes through ShareDialog instead, with a ShareLinkContent shown once the
    // looper runs, and logs FacebookShare_Start to MobclickAgent.
    ShareAction.openBoard.choose(FACEBOOK);
    Game.idle();
    ShareLinkContent link = (ShareLinkContent) ShareDialog.shown.get(0);
    assertEquals(Arrays.asList("Title", "Description", "https://example.com/game"),
        Arrays.asList(link.getContentTitle(), link.getContentDescription(),
            link.getContentUrl().toString()));
    assertTrue(MobclickAgent.calls.contains("onEvent:FacebookShare_Start"));
  }

  @Test
  public void theResultIsShownAndReachesTheGameOnceWhenTheActivityComesBack() {
    keys("facebook_app_id");
    bitModelingGa.initSocialSdk(activity);
    bitModelingGa.openShare();
    after50ms();
    ShareAction.openBoard.choose(SMS);

    // The toast shows at once, but Engine hears of the result only when the activity comes back.
    assertEquals("Shared", ShadowToast.getTextOfLatestToast());
    assertTrue(Engine.calls().isEmpty());
    game.pause().stop().restart().resume();
    // A second round trip adds nothing: Engine gets a single call with SMS, the code 1 and the
    // toast text.
    game.pause().stop().restart().resume();
    assertEquals(Collections.singletonList("efficiencyPareHandle:SMS,1,Shared"), Engine.calls());

    Engine.reset();
    bitModelingGa.openShare();
    after50ms();
    ShareAction.openBoard.choose(FACEBOOK);
    ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
    // The Facebook dialog was started for a result, and returning RESULT_CANCELED gives the
    // cancelled toast and an Engine call with code 4 without any restart.
    shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_CANCELED, null);
    after50ms();
    assertEquals("Share cancelled", ShadowToast.getTextOfLatestToast());
    assertEquals(Collections.singletonList("efficiencyPareHandle:FACEBOOK,4,Share cancelled"),
        Engine.calls());
  }

  @Test
  public void helpers() {
    bitModelingGa.initSocialSdk(activity);
    // True on Robolectric's default network, until the active network is cleared just below.
    assertTrue(bitModelingGa.isNetworkConnected(activity));
    shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
    assertFalse(bitModelingGa.isNetworkConnected(activity));
    TelephonyManager telephony = (TelephonyManager) activity.getSystemService(
        Context.TELEPHONY_SERVICE);
    shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
    // An absent SIM reads as not ready, yet a SIM waiting for its PIN reads as ready.
    assertFalse(bitModelingGa.isSimReady(activity));
    shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
    assertTrue(bitModelingGa.isSimReady(activity));
    assertEquals("Share failed", bitModelingGa.getResourceString("share_failure"));
    assertEquals("Simple Game", bitModelingGa.getAppLabel());
    // startGame left the title empty, so getShareTitle falls back to the app label.
    assertEquals("Simple Game", bitModelingGa.getShareTitle());
    bitModelingGa.markAuthorized();
    // markAuthorized stores isAuthorize as true in PrefsHolder's preferences.
    assertTrue(PrefsHolder.getPrefs().getBoolean("isAuthorize", false));
  }
}
