/*
 * Starts the game and checks that the probes on constantRawPixel follow what Robolectric's shadows
 * report. These are the permission state after the INTERNET grant, network and Wi-Fi state from
 * the ConnectivityManager's active network, and SIM presence from the TelephonyManager. It then
 * reads the intents that the two jump methods start.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.hashPrTa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import appbase.bridge.core.BridgeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import testsupport.Game;

/** The network and permission probes the game polls, and the settings pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class ConstantRawPixelTest {

  @Test
  public void probesFollowTheNetworkThePermissionAndTheSim() {
    BridgeActivity activity = Game.start();
    Application app = activity.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
    // Runs main-looper work due within 1.1 seconds, so anything queued after the grant has run
    // before the permission state is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertTrue(constantRawPixel.getPermissionState());
    assertTrue(constantRawPixel.hasInternetPermission());

    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A connected, available Wi-Fi network of subtype 0 becomes the active one, and both probes
    // below read it.
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
        NetworkInfo.State.CONNECTED));
    assertTrue(constantRawPixel.isNetworkAvailable());
    assertTrue(constantRawPixel.isWifiConnected());
    // With no active network at all, the probe returns false instead of failing on the missing
    // NetworkInfo.
    shadowOf(cm).setActiveNetworkInfo(null);
    assertFalse(constantRawPixel.isNetworkAvailable());

    TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
    assertFalse(constantRawPixel.hasSim(app));
    constantRawPixel.jumpToMobileNetWorkConnect();
    // getNextStartedActivity takes the intent off the application's queue, so each started
    // activity is read once; with the SIM absent, the jump opens the Wi-Fi settings page.
    assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

    constantRawPixel.jumpToNetWorkPermission();
    android.content.Intent details = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
    // The details page is aimed at this app by a package: URI built from its own package name.
    assertEquals("package:" + app.getPackageName(), details.getDataString());
  }
}
