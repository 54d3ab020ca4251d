package dalriTix.fieldQualifiedClone.perFeatureFractal.maniOverrideArchitecture;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine side's holder: keeps the writable path chosen for the game and passes activity
 * results on to the listeners that parts of the game register.
 */
public class guArrow {

  private static String writablePath = "";

  private static final List<PreferenceManager.OnActivityResultListener> resultListeners =
      new ArrayList<>();

  public static void setWritablePath(Activity activity, String path) {
    writablePath = path;
  }

  public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener l) {
    if (!resultListeners.contains(l)) {
      resultListeners.add(l);
    }
  }

  public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    for (PreferenceManager.OnActivityResultListener l : new ArrayList<>(resultListeners)) {
      l.onActivityResult(requestCode, resultCode, data);
    }
  }
}
