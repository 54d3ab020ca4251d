package engine;

import dalriTix.queuAs.glConsIn.bitModelingGa;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The engine's side of the share bridge's native result call (engine stand-in): records it. */
@Implements(bitModelingGa.class)
public class ShadowbitModelingGa {

  @Implementation
  protected static void efficiencyPareHandle(String id, int ret, String msg) {
    Engine.record("efficiencyPareHandle", id, ret, msg);
  }
}
