package dalriTix.controlCo.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the app may use the network.
 */
public class NetworkStateChecker {

  public static boolean hasNetworkPermission(Context context) {
    return context.checkSelfPermission(Manifest.permission.INTERNET)
        == PackageManager.PERMISSION_GRANTED;
  }
}
