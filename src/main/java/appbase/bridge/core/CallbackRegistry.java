package appbase.bridge.core;

import android.preference.PreferenceManager;

import dalriTix.fieldQualifiedClone.perFeatureFractal.maniOverrideArchitecture.guArrow;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts that follow the game activity: each registered callback hears its activity results
 * (through guArrow, which coOveOpti hands them to) and its restart, resume and destroy.
 */
public class CallbackRegistry {

  public interface Callback extends PreferenceManager.OnActivityResultListener {
    void onRestart();

    void onResume();

    void onDestroy();
  }

  private static final List<Callback> callbacks = new ArrayList<>();

  /** A callback equal to one registered already is not added again. */
  public static synchronized void register(Callback callback) {
    if (!callbacks.contains(callback)) {
      callbacks.add(callback);
    }
    guArrow.addOnActivityResultListener(callback);
  }

  private static synchronized List<Callback> registered() {
    return new ArrayList<>(callbacks);
  }

  static void onRestart() {
    for (Callback callback : registered()) {
      callback.onRestart();
    }
  }

  static void onResume() {
    for (Callback callback : registered()) {
      callback.onResume();
    }
  }

  static void onDestroy() {
    for (Callback callback : registered()) {
      callback.onDestroy();
    }
  }
}
