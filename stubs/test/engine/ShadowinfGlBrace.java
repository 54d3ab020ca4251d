package engine;

import dalriTix.fieldQualifiedClone.perFeatureFractal.infGlBrace;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The engine's side of the dialog's native answer (engine stand-in): records each call. */
@Implements(infGlBrace.class)
public class ShadowinfGlBrace {

  @Implementation
  protected static void forStrRe(int handler, int button) {
    Engine.record("forStrRe", handler, button);
  }
}
