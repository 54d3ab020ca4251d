/*
 * Drives the static OrientationManager and an OrientationHandler against the game activity. The
 * first test starts in landscape, switches to portrait through the game, and has init restore
 * portrait from a saved Bundle. The second feeds messages straight into handleMessage, advancing
 * the main looper 600 ms between them, until landscape turns to reverse landscape.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.performanceIteration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import appbase.bridge.core.BridgeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Game;

/** The game's orientation: from the manifest, switched by the game, kept over a restart. */
@RunWith(RobolectricTestRunner.class)
public class OrientationManagerTest {

  @Test
  public void gameSwitchesOrientationAndTheChoiceSurvivesARestart() {
    // Called before the activity is built, and again before init below, so a stored choice cannot
    // decide the orientation that is asserted.
    OrientationManager.saveCustomOrientation(false, false);
    ActivityController<BridgeActivity> controller = Game.controller();
    BridgeActivity activity = controller.get();
    assertTrue(OrientationManager.isAppLandscape());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

    OrientationManager.changeScreenOrientation(false);
    // The portrait request is checked only after the main looper runs, since the switch may be
    // applied by posted work.
    Game.idle();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    // Given 800 and 480 while in portrait, the short side is reported as width and the long side
    // as height: 480 and 800.
    OrientationManager.updateScreenSize(800, 480);
    assertEquals(480, OrientationManager.getWidth());
    assertEquals(800, OrientationManager.getHeight());

    Bundle saved = new Bundle();
    controller.saveInstanceState(saved);
    // The stored choice is reset once more, so the portrait that init restores can only come from
    // the saved Bundle.
    OrientationManager.saveCustomOrientation(false, false);
    OrientationManager.init(activity, saved);
    assertFalse(OrientationManager.isAppLandscape());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
  }

  @Test
  public void sensorFlipsTheLandscapeGameOnceTheTiltIsHeld() {
    BridgeActivity activity = Game.start();
    OrientationHandler handler = new OrientationHandler(activity);
    // A first message carrying 90 and 0 leaves the request at landscape.
    handler.handleMessage(Message.obtain(handler, 888, 90, 0));
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    // After 600 ms, a message with 1 and then one with 0 still leave landscape; only after a
    // further 600 ms does a message with 0 turn it to reverse landscape.
    handler.handleMessage(Message.obtain(handler, 888, 90, 1));
    handler.handleMessage(Message.obtain(handler, 888, 90, 0));
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    handler.handleMessage(Message.obtain(handler, 888, 90, 0));
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
        activity.getRequestedOrientation());
  }
}
