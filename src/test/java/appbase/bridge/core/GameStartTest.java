/*
 * Starts the game activity through the shared test helper and checks that coOveOpti holds that
 * activity and builds its paths from the activity's files directory and package name. It also
 * checks that the content view's first child is a FrameLayout. It then prints the decor view tree
 * to standard output so the screen can be inspected.
 */
package appbase.bridge.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Game;

/** The start: the launcher brings up the game activity, which coOveOpti then holds. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

  @Test
  public void gameActivityStartsAndCoOveOptiHoldsIt() {
    BridgeActivity activity = Game.start();

    assertSame(activity, coOveOpti.getActivity());
    // With files directory "/x/files" and package "p", prAssign must return "/x/files/p".
    assertEquals(activity.getFilesDir().getPath() + "/" + activity.getPackageName(),
        coOveOpti.prAssign());
    assertEquals("/" + activity.getPackageName(), coOveOpti.subDirectory);
    assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
        instanceof FrameLayout);
    System.out.println("Started " + activity.getClass().getName() + ", writable path "
        + coOveOpti.prAssign() + ", showing:");
    print(activity.getWindow().getDecorView(), "  ");
  }

  /**
   * Walks the tree depth first and indents each level by two more spaces; any view that is not
   * VISIBLE, whether INVISIBLE or GONE, is marked "(hidden)".
   */
  private static void print(View view, String indent) {
    System.out.println(indent + view.getClass().getSimpleName()
        + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
