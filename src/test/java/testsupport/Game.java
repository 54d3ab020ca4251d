package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import appbase.bridge.core.BridgeActivity;
import dalriTix.controlCo.parenthesesPrintAudio.SplashActivity;
import dalriTix.fieldQualifiedClone.perFeatureFractal.crash.CrashLogService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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

  /**
   * Starts the launcher (the splash screen), lets it hand over, and starts the game activity
   * with the intent the splash screen sent.
   */
  public static ActivityController<BridgeActivity> controller() {
    bindCrashService();
    Intent next = launch();
    ComponentName target = next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
    if (target == null || !BridgeActivity.class.getName().equals(target.getClassName())) {
      throw new AssertionError("the splash screen handed over to " + next);
    }
    return Robolectric.buildActivity(BridgeActivity.class, next).setup();
  }

  /** Starts the launcher and returns the intent it hands over with (within its 10 s timeout). */
  public static Intent launch() {
    Robolectric.buildActivity(SplashActivity.class).setup();
    Application app = RuntimeEnvironment.getApplication();
    for (int i = 0; i <= 10; i++) {
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
    throw new AssertionError("the splash screen did not hand over");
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
