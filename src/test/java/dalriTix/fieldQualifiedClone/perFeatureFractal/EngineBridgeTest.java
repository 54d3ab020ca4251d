/*
 * Calls the bridge methods the game uses on coOveOpti and infGlBrace, and checks what Engine
 * records in return. Engine.reset runs after Game.start in setup, so each test sees only the
 * engine calls it caused itself. Work is posted to the main thread, which is why Game.idle runs
 * before every check of Engine.calls, the clipboard or the listener.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import appbase.bridge.core.BridgeActivity;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventBus;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventListener;

import engine.Engine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.Game;

/** What the game asks of coOveOpti and infGlBrace, and what reaches the engine in return. */
@RunWith(RobolectricTestRunner.class)
public class EngineBridgeTest {

  private BridgeActivity activity;

  @Before
  public void start() {
    activity = Game.start();
    Engine.reset();
  }

  @Test
  public void customEventsReachTheEngineWithTheirValues() {
    // The four overloads land on three engine calls: no value sends cloPorProtocol with 0, an int
    // sends cloPorProtocol with that int, a string sends poIteratorEfficient, and a string with an
    // int sends concurrentFunctor.
    coOveOpti.sendCustomEvent("a");
    coOveOpti.sendCustomEvent("b", 3);
    coOveOpti.sendCustomEvent("c", "n");
    coOveOpti.sendCustomEvent("d", "n", 5);
    Game.idle();
    assertEquals(Arrays.asList("cloPorProtocol:a,0", "cloPorProtocol:b,3",
        "poIteratorEfficient:c,n", "concurrentFunctor:d,n,5"), Engine.calls());
  }

  @Test
  public void dialogShowsWhatWasSetAndAnswersEachButton() {
    // Every setter runs before showDialog; the handler id 7 comes back as the first number of each
    // forStrRe call.
    infGlBrace.setHandler(7);
    infGlBrace.setTitle("T");
    infGlBrace.setMessage("M");
    infGlBrace.setPositiveButton("Yes");
    infGlBrace.setEnableEditInput(true);
    infGlBrace.setEditText("abc");
    infGlBrace.showDialog();
    Game.idle();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("T", shadowOf(dialog).getTitle().toString());
    assertEquals("M", shadowOf(dialog).getMessage().toString());
    // With edit input enabled, the last dialog input reads back the text that was set, "abc".
    assertEquals("abc", infGlBrace.getLastDialogInput());
    // The positive button reports 0.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Game.idle();

    // The same handler is used again; the neutral button reports 1, the negative button reports 2,
    // and cancelling the dialog reports 2 as well, so a cancel cannot be told apart from No.
    infGlBrace.setNeutralButton("Later");
    infGlBrace.setNegativeButton("No");
    infGlBrace.showDialog();
    Game.idle();
    dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    dialog.cancel();
    Game.idle();
    assertEquals(Arrays.asList("forStrRe:7,0", "forStrRe:7,1", "forStrRe:7,2", "forStrRe:7,2"),
        Engine.calls());
  }

  @Test
  public void clipboardCopiesReadsAndSwitchesTheAdAutoTest() {
    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // raiseConcrete writes the text as the primary clip and returns true.
    assertTrue(coOveOpti.raiseConcrete("hello"));
    Game.idle();
    assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // A clip set here stands for one the user copied; iterationCoMarshal reads it and passes the
    // text to the engine.
    clipboard.setPrimaryClip(ClipData.newPlainText(null, "from user"));
    assertTrue(coOveOpti.iterationCoMarshal());
    Game.idle();
    assertEquals(Arrays.asList("iterationClassRe:from user"), Engine.calls());

    List<Integer> codes = new ArrayList<>();
    // EventBus is a singleton, so the listener is removed again once the codes are collected,
    // keeping it out of other tests.
    EventListener listener = (code, obj) -> codes.add(code);
    EventBus.getInstance().register(listener);
    // The two commands post codes 10 and 11, in call order.
    assertTrue(coOveOpti.benefitClipboard("enable_ad_auto_test"));
    assertTrue(coOveOpti.benefitClipboard("disable_ad_auto_test"));
    Game.idle();
    EventBus.getInstance().removeListener(listener);
    assertEquals(Arrays.asList(10, 11), codes);
  }

  /** Robolectric's legacy graphics cannot decode a file through ImageDecoder: the error path. */
  @Test
  public void unsavableImageTellsTheGameOfTheError() {
    // taComm returns true even when the file cannot be decoded; the failure shows up as no
    // broadcast being sent and an error event reaching the engine.
    assertTrue(coOveOpti.taComm(new File(activity.getCacheDir(), "missing.png").getPath()));
    Game.idle();
    assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
    assertEquals(Arrays.asList("cloPorProtocol:OnSaveImageToPhotosAlbumError,0"), Engine.calls());
  }

  @Test
  public void emailOpensAChooserOverTheMessage() {
    // Arguments are the recipients, the subject and the body; the send intent is wrapped in a
    // chooser and uses the type "plain/text".
    coOveOpti.radianImpFl(new String[] {"a@b.c"}, "Subject", "Body");
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("plain/text", send.getType());
    assertArrayEquals(new String[] {"a@b.c"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
  }
}
