/*
 * Checks two views over the started game. LoadingDialog's show takes effect only once the main
 * looper runs, and ZoomImageView's first layout sets a base scale from the bitmap and view size.
 * The zoom tests call onGlobalLayout and onTouch directly and read the view's matrix values and
 * scale.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.qxsor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import appbase.bridge.core.BridgeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Game;

/** The loading overlay over the game, and the zoom view's first scale, double tap and drag. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

  @Test
  public void loadingOverlayShowsAndDismisses() {
    BridgeActivity activity = Game.start();
    LoadingDialog spinner = new LoadingDialog(activity, "img/common_icon_b02.png", "1");
    spinner.show();
    // show does not display the dialog at once; it is showing only after Game.idle runs the posted
    // work.
    assertFalse(spinner.isShowing());
    Game.idle();
    assertTrue(spinner.isShowing());
    spinner.dismiss();
    assertFalse(spinner.isShowing());

    LoadingDialog frames = new LoadingDialog(activity, "img", "2");
    // The dismiss comes before the posted show has run, and once the looper runs, the late show
    // does not reopen the dialog.
    frames.show();
    frames.dismiss();
    Game.idle();
    assertFalse(frames.isShowing());
  }

  @Test
  public void doubleTapZoomsToTheMaximumAndASmallMoveIsNoDrag() {
    BridgeActivity activity = Game.start();
    ZoomImageView view = new ZoomImageView(activity);
    view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
    Game.idle();
    // Called directly after layout so that the base scale comes from the view's laid-out size;
    // start keeps that scale for the double-tap check.
    view.onGlobalLayout();
    float start = view.getScale();
    float[] before = new float[9];
    view.matrix.getValues(before);

    long t = SystemClock.uptimeMillis();
    touch(view, t, MotionEvent.ACTION_DOWN, 50, 50);
    // A one-pixel move after the down is not taken as a drag: index 2 of the nine values, the x
    // translation, stays unchanged.
    touch(view, t, MotionEvent.ACTION_MOVE, 51, 50);
    float[] after = new float[9];
    view.matrix.getValues(after);
    assertEquals(before[2], after[2], 0.001f);

    // An up at 50 ms and a second down at 100 ms make a double tap; two seconds of looper time let
    // the zoom finish at four times the base scale.
    touch(view, t + 50, MotionEvent.ACTION_UP, 51, 50);
    touch(view, t + 100, MotionEvent.ACTION_DOWN, 50, 50);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(start * 4, view.getScale(), 0.001f);
    assertFalse(view.isAnimating);
  }

  @Test
  public void anImageLargerThanTheFrameIsScaledToCoverIt() {
    BridgeActivity activity = Game.start();
    ZoomImageView view = new ZoomImageView(activity);
    // The bitmap is 2000 by 1000, so its shorter 1000-pixel side is the one that must reach the
    // view's width once scaled.
    view.setImageBitmap(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888));
    ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
    Game.idle();
    view.onGlobalLayout();
    // No horizontal padding: the crop frame is a square as wide as the view.
    assertTrue(view.getScale() * 1000 >= view.getWidth());
  }

  /**
   * Uses the same time as both down time and event time, with meta state 0; the callers' times set
   * the gap that makes a double tap.
   */
  private static void touch(ZoomImageView view, long time, int action, float x, float y) {
    view.onTouch(view, MotionEvent.obtain(time, time, action, x, y, 0));
  }
}
