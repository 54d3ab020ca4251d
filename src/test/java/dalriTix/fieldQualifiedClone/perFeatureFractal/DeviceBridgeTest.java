/*
 * Calls static coOveOpti entry points on a game activity that Game.start opens before each test,
 * and checks the results through Robolectric shadows: the vibrator, folder listing, the start-up
 * logo, the exit dialog and its tracking, a titled message, the key hash and a package check. Most
 * calls post their work, so each step is followed by Game.idle before anything is asserted. Static
 * state such as tagAs.config, tagAs.exitListener and coOveOpti.vibrationPattern outlives a single
 * call, and a test resets what it changes.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import appbase.bridge.core.BridgeActivity;

import com.umeng.analytics.MobclickAgent;

import engine.Engine;

import java.io.File;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowVibrator;

import sdk.analytics.tasks.operatingClipboard;
import testsupport.Game;

/** The device services the game reaches through coOveOpti, on the started game activity. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBridgeTest {

  /**
   * Set again before every test; the start-up logo test swaps in a freshly created activity of its
   * own.
   */
  private BridgeActivity activity;

  @Before
  public void start() {
    activity = Game.start();
  }

  @Test
  public void vibratesOnceInPatternInLoopAndCancels() {
    // The shadow keeps the last duration, pattern and repeat index passed to the system vibrator,
    // so the asserts read what coOveOpti actually requested.
    ShadowVibrator vibrator = shadowOf(activity.getSystemService(android.os.Vibrator.class));
    // As the end of the test shows, lvaHashInl stops vibrating and clears vibrationPattern, so
    // calling it first drops any pattern left in that static field.
    coOveOpti.lvaHashInl();
    // An argument of 0 gives a single 15 ms vibration, per the assert below.
    coOveOpti.raConcrete(0);
    Game.idle();
    assertEquals(15, vibrator.getMilliseconds());

    // Two constStat calls build a pattern that memberwiseIteratorComponent(true) then plays; the
    // vibrator receives the six values shown, and a repeat index of 0 makes Android loop from the
    // first element.
    coOveOpti.constStat(300, 100);
    coOveOpti.constStat(200, 50);
    coOveOpti.memberwiseIteratorComponent(true);
    Game.idle();
    assertArrayEquals(new long[] {0, 100, 200, 50, 300, 0}, vibrator.getPattern());
    assertEquals(0, vibrator.getRepeat());

    // tagSubtypeDispatch stops the loop that is running.
    coOveOpti.tagSubtypeDispatch();
    Game.idle();
    assertFalse(vibrator.isVibrating());
    // The vibration does not start right after idling: the main looper is advanced 650 ms before
    // isVibrating is checked, so a start posted with a delay up to that length is covered.
    coOveOpti.metHardwareFunc(true);
    Game.idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
    assertTrue(vibrator.isVibrating());

    coOveOpti.lvaHashInl();
    Game.idle();
    assertFalse(vibrator.isVibrating());
    assertNull(coOveOpti.vibrationPattern);
  }

  @Test
  public void foldersAreListed() throws Exception {
    File dir = new File(activity.getCacheDir(), "list");
    new File(dir, "a").mkdirs();
    new File(dir, "b").mkdirs();
    // With a trailing "/", temBin returns the child folder names joined by commas in no fixed
    // order, so the list is sorted before it is compared.
    List<String> names = new ArrayList<>(List.of(coOveOpti.temBin(dir.getPath() + "/").split(",")));
    names.sort(null);
    assertEquals(List.of("a", "b"), names);
    // A path under assets is listed from the app's assets; the test assets hold one image in that
    // folder.
    assertEquals("common_icon_b02.png", coOveOpti.temBin("assets/img"));
  }

  @Test
  public void startupLogoShowsOverTheConfiguredColourAndGoesWhenTheFadeEnds() {
    // A new activity is built and only created, not resumed, so the logo it adds is still in place
    // when the test looks for it.
    Game.bindCrashService();
    activity = Robolectric.buildActivity(BridgeActivity.class).create().get();
    ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
        .getChildAt(0);
    // Child 0 is the coloured background and child 1 is the logo that carries the fade animation.
    assertEquals(2, frame.getChildCount());
    assertEquals(0xFF1E2A3A, ((ColorDrawable) frame.getChildAt(0).getBackground()).getColor());
    Animation fade = frame.getChildAt(1).getAnimation();
    assertEquals(5000, fade.getDuration());
    // With a start time of 0, asking for the transformation at 5001 ms runs the 5000 ms fade past
    // its end without any clock; its end handling removes both children.
    fade.setStartTime(0);
    fade.getTransformation(5001, new Transformation());
    assertEquals(0, frame.getChildCount());

    // An empty colour value falls back to opaque black; showSplash is called on a separate frame
    // so the activity's own views stay untouched.
    tagAs.config.put("logo_background_color", "");
    FrameLayout other = new FrameLayout(activity);
    coOveOpti.showSplash(other);
    assertEquals(0xFF000000, ((ColorDrawable) other.getChildAt(0).getBackground()).getColor());
  }

  @Test
  public void backOpensTheExitDialogAndExitTrackingHearsEachStep() {
    // The analytics SDK is started first, then both call records are cleared, so only the exit
    // steps below are recorded.
    operatingClipboard.sdkInit();
    Game.idle();
    MobclickAgent.calls.clear();
    Engine.reset();

    AlertDialog dialog = pressBack();
    assertEquals(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()),
        shadowOf(dialog).getTitle());
    assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage().toString());
    // Cancel closes the dialog and leaves the activity running.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    Game.idle();
    assertFalse(dialog.isShowing());
    assertFalse(activity.isFinishing());

    // A second back press, this time answered with Quit, finishes the activity and kills the
    // process.
    pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Game.idle();
    // Each time the dialog shows and each answer is reported once to analytics and once to the
    // engine with a value of 0; the kill comes last, after the confirmation.
    assertEquals(List.of("onEvent:App_showDialog", "onEvent:App_cancelExit",
        "onEvent:App_showDialog", "onEvent:App_confirmExit", "onKillProcess:"), MobclickAgent.calls);
    assertEquals(List.of("cloPorProtocol:App_showDialog,0", "cloPorProtocol:App_cancelExit,0",
        "cloPorProtocol:App_showDialog,0", "cloPorProtocol:App_confirmExit,0"), Engine.calls());
    assertTrue(activity.isFinishing());
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    // Resets the static exitListener so later tests do not start with one already set.
    tagAs.exitListener = null;
  }

  /** Back on the game activity: the exit dialog shows, with its two buttons. */
  private AlertDialog pressBack() {
    // A complete press, down and then up, is dispatched; Game.idle then runs the posted work so
    // the dialog is showing when it is fetched.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    Game.idle();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    return dialog;
  }

  @Test
  public void titledMessageKeyHashAndInstalledPackages() throws Exception {
    coOveOpti.showTitledMessage("Title", "Message");
    Game.idle();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Title", shadowOf(dialog).getTitle().toString());
    assertEquals("Message", shadowOf(dialog).getMessage().toString());

    PackageManager pm = activity.getPackageManager();
    PackageInfo own = pm.getPackageInfo(activity.getPackageName(), 0);
    // The package is reinstalled with a single three-byte signature, so getKeyHash has known input
    // to work on.
    own.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
    shadowOf(pm).installPackage(own);
    // "SHA" in MessageDigest is SHA-1; Base64.DEFAULT appends a line break, and getKeyHash must
    // return exactly that text.
    byte[] sha = MessageDigest.getInstance("SHA").digest(new byte[] {1, 2, 3});
    assertEquals(Base64.encodeToString(sha, Base64.DEFAULT), coOveOpti.getKeyHash(activity));
    // The app's own package is installed, so it is found; an unknown name is not.
    assertTrue(coOveOpti.isPackageInstalled(activity, activity.getPackageName()));
    assertFalse(coOveOpti.isPackageInstalled(activity, "no.such.app"));
  }
}
