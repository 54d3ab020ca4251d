package engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native game engine (not rebuilt): the shadows of the JNI methods record each
 * call here as "name:arg1,arg2,…" so a run can see what reached the engine.
 */
public final class Engine {

  private static final List<String> calls = new ArrayList<>();

  private Engine() {
  }

  static synchronized void record(String name, Object... args) {
    StringBuilder sb = new StringBuilder(name).append(':');
    for (int i = 0; i < args.length; i++) {
      sb.append(i == 0 ? "" : ",").append(args[i]);
    }
    calls.add(sb.toString());
  }

  public static synchronized List<String> calls() {
    return new ArrayList<>(calls);
  }

  public static synchronized void reset() {
    calls.clear();
  }
}
