/*
 * Opens each privacy screen from the running game the way the game does, using intent actions made
 * of the package name plus a suffix. next checks both the action and that the manifest resolves it
 * to the expected activity. The tests cover the first-event consent prompt, the consent screen's
 * texts, counters, checkbox gate and agreement, the links to the detail pages and to partner web
 * pages, the web page's loading and back history, and the quit dialog that ends the whole app.
 */
package dalriTix.controlCo.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appbase.bridge.core.BridgeActivity;
import callMemo.hooSubsRefactoring.devRegisterPair.tagAssert;
import com.simplecreator.app.simple_gp.R;
import com.umeng.analytics.MobclickAgent;
import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.PrefsHolder;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import engine.Engine;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;
import sdk.analytics.tasks.operatingClipboard;
import testsupport.Game;

/** The privacy screens, opened from the running game as the game opens them. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {

  /**
   * Every privacy intent action is this prefix followed by a suffix such as ".privacy".
   */
  private static final String PKG = "com.simplecreator.app.simple_gp";

  private BridgeActivity game;

  @Before
  public void startGame() {
    game = Game.start();
    MobclickAgent.calls.clear();
    Engine.reset();
  }

  private <T extends Activity> T open(Class<T> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The started intent: its action, and that the manifest sends it to the expected screen. */
  private Intent next(Activity from, String action, Class<?> screen) {
    // resolveActivity checks that the manifest's intent filters really send this action to the
    // screen.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(PKG + action, intent.getAction());
    assertEquals(screen.getName(),
        from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    return intent;
  }

  @Test
  public void firstEventOpensTheConsentScreenOnce() throws Exception {
    // The private static flag is set back to false through reflection, so the next event counts as
    // the first one.
    Field shown = operatingClipboard.class.getDeclaredField("isShowPrivacy");
    shown.setAccessible(true);
    shown.setBoolean(null, false);
    tagAs.config.put("slotResolutionIll", "1");

    // The first event opens the consent screen and still reaches analytics; the second event opens
    // nothing.
    operatingClipboard.sendEvent("level_start", "");
    Game.idle();
    next(game, ".privacy", PrivacySettingsActivity.class);
    assertTrue(MobclickAgent.calls.contains("onEvent:level_start"));

    operatingClipboard.sendEvent("level_end", "");
    Game.idle();
    assertNull(shadowOf(game).getNextStartedActivity());
  }

  @Test
  public void consentScreenTextsStartGateAndAgreement() {
    PrivacySettingsActivity screen = open(PrivacySettingsActivity.class, new Intent(PKG + ".privacy"));
    assertEquals("Your privacy in Simple Game",
        ((TextView) screen.findViewById(R.id.tv_privacy_title)).getText().toString());
    assertEquals("Before you play, please read how Simple Game uses data.\nTick the three boxes below"
            + " to agree, then press Start playing.",
        ((TextView) screen.findViewById(R.id.tv_privacy_content)).getText().toString());
    // The open counter is stored under "showPrivaryTimes", spelled as stored, and is 1 after the
    // first opening.
    assertEquals(1, tagAssert.boolFlu("showPrivaryTimes", 0));
    assertTrue(MobclickAgent.calls.contains("onEvent:App_userShowPrivacy"));
    assertTrue(MobclickAgent.calls.contains("onEvent:App_userShowPrivacyTimes,1"));

    // Start is enabled only while boxes 2, 3 and 4 are all ticked; unticking any one of them turns
    // it off again.
    assertFalse(screen.startButton.isEnabled());
    screen.checkBox2.setChecked(true);
    screen.checkBox3.setChecked(true);
    assertFalse(screen.startButton.isEnabled());
    screen.checkBox4.setChecked(true);
    assertTrue(screen.startButton.isEnabled());
    screen.checkBox3.setChecked(false);
    assertFalse(screen.startButton.isEnabled());
    screen.checkBox3.setChecked(true);

    // Pressing Start saves is_allow_privacy as true and finishes the screen.
    screen.startButton.performClick();
    assertTrue(PrefsHolder.getPrefs().getBoolean("is_allow_privacy", false));
    assertTrue(screen.isFinishing());
    assertTrue(MobclickAgent.calls.contains("onEvent:App_userAllowPrivacy"));

    // A second opening counts again, but the first-show event goes out only once.
    MobclickAgent.calls.clear();
    open(PrivacySettingsActivity.class, new Intent(PKG + ".privacy"));
    assertEquals(2, tagAssert.boolFlu("showPrivaryTimes", 0));
    // An exact list: on the second opening only the times event, with count 2, is sent.
    assertEquals("[onEvent:App_userShowPrivacyTimes,2]", MobclickAgent.calls.toString());
  }

  @Test
  public void entriesOpenTheirDetailPages() {
    PrivacySettingsActivity screen = open(PrivacySettingsActivity.class, new Intent(PKG + ".privacy"));
    // Entry 1 and "learn more" open part 1, entries 2 and 3 open part 2, and entry 4 opens the web
    // page with its address in the "url" extra.
    screen.findViewById(R.id.iv_privacy_entry1).performClick();
    next(screen, ".privacypart1", PrivacyPart1Activity.class);
    screen.findViewById(R.id.tv_learn_more).performClick();
    next(screen, ".privacypart1", PrivacyPart1Activity.class);
    screen.findViewById(R.id.iv_privacy_entry2).performClick();
    next(screen, ".privacypart2", PrivacyPart2Activity.class);
    screen.findViewById(R.id.iv_privacy_entry3).performClick();
    next(screen, ".privacypart2", PrivacyPart2Activity.class);
    screen.findViewById(R.id.iv_privacy_entry4).performClick();
    assertEquals("https://www.example.com/simple-game/privacy.html",
        next(screen, ".privacyh5", PrivacyH5Activity.class).getStringExtra("url"));

    PrivacyPart1Activity part1 = open(PrivacyPart1Activity.class, new Intent(PKG + ".privacypart1"));
    assertEquals("What Simple Game collects",
        ((TextView) part1.findViewById(R.id.tv_privacy_title)).getText().toString());
    part1.findViewById(R.id.btn_back).performClick();
    assertTrue(part1.isFinishing());
  }

  @Test
  public void partnerRowsOpenTheirOwnAddress() {
    PrivacyPart2Activity part2 = open(PrivacyPart2Activity.class, new Intent(PKG + ".privacypart2"));
    RecyclerView advertising = part2.findViewById(R.id.rv_advertising);
    RecyclerView support = part2.findViewById(R.id.tv_support_and_analytics);
    // Two advertising rows and three support rows.
    assertEquals(2, advertising.getAdapter().getItemCount());
    assertEquals(3, support.getAdapter().getItemCount());

    // Scrolling and idling lay out the target rows; findViewHolderForAdapterPosition returns null
    // for a row that has not been bound.
    advertising.scrollToPosition(1);
    support.scrollToPosition(2);
    Game.idle();
    advertising.findViewHolderForAdapterPosition(1).itemView.performClick();
    assertEquals("https://www.example.com/partners/ads-two/privacy",
        next(part2, ".privacyh5", PrivacyH5Activity.class).getStringExtra("url"));
    // The third support row has no advertising row beside it.
    View row = support.findViewHolderForAdapterPosition(2).itemView;
    assertEquals("https://www.example.com/partners/sharing/privacy",
        ((TextView) row.findViewById(R.id.tv_link)).getText().toString());
    row.performClick();
    assertEquals("https://www.example.com/partners/sharing/privacy",
        next(part2, ".privacyh5", PrivacyH5Activity.class).getStringExtra("url"));
  }

  @Test
  public void webPageLoadsItsAddressAndGoesBackInItsHistory() {
    String url = "https://www.example.com/partners/statistics/privacy";
    PrivacyH5Activity page = open(PrivacyH5Activity.class,
        new Intent(PKG + ".privacyh5").putExtra("url", url));
    WebView webView = page.findViewById(R.id.webView);
    ShadowWebView shadow = shadowOf(webView);
    assertEquals(url, shadow.getLastLoadedUrl());
    assertTrue(webView.getSettings().getJavaScriptEnabled());

    // Progress goes to 40 and then to 100; after 1600 ms the bar is hidden and isLoading is false.
    shadow.getWebChromeClient().onProgressChanged(webView, 40);
    shadow.getWebChromeClient().onProgressChanged(webView, 100);
    ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    assertEquals(View.GONE, page.progressBar.getVisibility());
    assertFalse(page.isLoading);

    // With history to go back to, the back key goes back in the web view, returns true and leaves
    // the page open.
    shadow.setCanGoBack(true);
    assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertEquals(1, shadow.getGoBackInvocations());
    assertFalse(page.isFinishing());
  }

  @Test
  public void backAsksBeforeLeavingAndConfirmEndsTheApp() {
    PrivacySettingsActivity screen = open(PrivacySettingsActivity.class, new Intent(PKG + ".privacy"));
    AlertDialog dialog = backDialog(screen);
    assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage().toString());
    // The dialog cannot be cancelled, so the back key alone does not close it.
    assertFalse(shadowOf(dialog).isCancelable());
    assertTrue(MobclickAgent.calls.contains("onEvent:App_showDialog"));

    // The negative button closes the dialog and keeps both the screen and the process alive.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    Game.idle();
    assertFalse(dialog.isShowing());
    assertTrue(MobclickAgent.calls.contains("onEvent:App_cancelExit"));
    assertFalse(screen.isFinishing());
    assertFalse(ShadowProcess.wasKilled(Process.myPid()));

    // The positive button reports the exit to analytics and the engine, kills the process and
    // finishes both the screen and the game.
    backDialog(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Game.idle();
    assertTrue(MobclickAgent.calls.contains("onEvent:App_confirmExit"));
    assertTrue(MobclickAgent.calls.contains("onEvent:App_confirm_Exit_From_Privacy"));
    assertTrue(Engine.calls().contains("cloPorProtocol:App_confirmExit,0"));
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    assertTrue(screen.isFinishing());
    assertTrue(game.isFinishing());
  }

  private static AlertDialog backDialog(Activity screen) {
    // dispatchKeyEvent returns true when the screen handles the back key, and here that shows the
    // quit dialog.
    assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    Game.idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    return dialog;
  }
}
