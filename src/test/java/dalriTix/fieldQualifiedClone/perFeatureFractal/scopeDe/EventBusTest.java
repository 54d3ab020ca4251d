/*
 * Checks the EventBus singleton. sendEvent only queues, and registered EventListeners hear each
 * code and payload, in send order, when the main looper runs.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.SdkApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Game;

/** The bus hands the IQzone ad's events to every listener, later, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

  @Test
  public void adEventsArriveLaterOnTheMainThreadAndStopOnRemoval() {
    android.app.Activity activity = Game.start();
    List<String> heard = new ArrayList<>();
    EventListener listener = (code, obj) -> heard.add(code + ":" + obj);
    EventBus bus = EventBus.getInstance();
    assertTrue(bus.register(listener));
    ((SdkApplication) activity.getApplication()).postitial.onAttached(activity);
    // The postitial ad's attach, just above, sends codes 1, 2, 4, 5 and 6 with null payloads, and
    // they are queued ahead of this 8.
    bus.sendEvent(8, "x");
    assertTrue(heard.isEmpty());
    Game.idle();
    assertEquals(Arrays.asList("1:null", "2:null", "4:null", "5:null", "6:null", "8:x"), heard);

    bus.removeListener(listener);
    // The removed listener hears nothing more, so the count stays at six.
    bus.sendEvent(9, null);
    Game.idle();
    assertEquals(6, heard.size());
  }

  @Test
  public void aListenerThatRemovesItselfWhileHearingHearsOnce() {
    EventBus bus = EventBus.getInstance();
    List<Integer> heard = new ArrayList<>();
    EventListener[] self = new EventListener[1];
    self[0] = (code, obj) -> {
      heard.add(code);
      // Removing itself while hearing 3 also keeps it from hearing 4, which was already queued.
      bus.removeListener(self[0]);
    };
    assertTrue(bus.register(self[0]));
    bus.sendEvent(3, null);
    bus.sendEvent(4, null);
    Game.idle();
    assertEquals(Arrays.asList(3), heard);
  }
}
