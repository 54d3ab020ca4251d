/*
 * Shadows four coOveOpti static methods in Robolectric runs, only recording each call's name and
 * arguments in Engine's list.
 */
package engine;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The engine's side of coOveOpti's native methods (engine stand-in): records each call. */
@Implements(coOveOpti.class)
public class ShadowcoOveOpti {

  @Implementation
  protected static void cloPorProtocol(String func, int profileId) {
    Engine.record("cloPorProtocol", func, profileId);
  }

  @Implementation
  protected static void iterationClassRe(String customEventType) {
    Engine.record("iterationClassRe", customEventType);
  }

  @Implementation
  protected static void poIteratorEfficient(String customEventType, String name) {
    Engine.record("poIteratorEfficient", customEventType, name);
  }

  @Implementation
  protected static void concurrentFunctor(String customEventType, String name, int value) {
    Engine.record("concurrentFunctor", customEventType, name, value);
  }
}
