package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import appbase.bridge.core.BridgeActivity;
import dalriTix.fieldQualifiedClone.perFeatureFractal.crash.CrashLogService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts the game activity as a device would, and lets queued work run. */
public final class Game {

  private Game() {
  }

  /** The crash watchdog's binder, as the service's own process would hand it over. */
  public static void bindCrashService() {
    Application app = RuntimeEnvironment.getApplication();
    CrashLogService service = Robolectric.buildService(CrashLogService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, CrashLogService.class), service.onBind(new Intent()));
  }

  public static ActivityController<BridgeActivity> controller() {
    bindCrashService();
    return Robolectric.buildActivity(BridgeActivity.class).setup();
  }

  public static BridgeActivity start() {
    return controller().get();
  }

  /** Runs what is queued on the main thread and on every other looper (the game thread). */
  public static void idle() {
    for (int i = 0; i < 3; i++) {
      for (Looper looper : ShadowLooper.getAllLoopers()) {
        if (looper.getThread().isAlive()) {
          shadowOf(looper).idle();
        }
      }
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
