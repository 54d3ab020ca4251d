package callMemo.hooSubsRefactoring.devRegisterPair;

import dalriTix.controlCo.parenthesesPrintAudio.AdProtocol;
import dalriTix.controlCo.parenthesesPrintAudio.AdProtocolBase;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.FrameLayout;

import dalriTix.fieldQualifiedClone.perFeatureFractal.RunnablePoster;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.install.InstallManager;
import dalriTix.fieldQualifiedClone.perFeatureFractal.performanceIteration.OrientationManager;

/**
 * The game activity's base: owns the game thread that coOveOpti posts engine calls to (with no
 * engine here, a thread of its own), lays out the game's frame and hands its lifecycle to
 * coOveOpti and the ad layer (AdProtocol).
 */
public class HostActivity extends Activity implements RunnablePoster {

  private HandlerThread glThread;

  private Handler glHandler;

  /** The frame the game draws in; the startup logo sits on top of it. */
  protected FrameLayout frameLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    glThread = new HandlerThread("GLThread");
    glThread.start();
    glHandler = new Handler(glThread.getLooper());
    coOveOpti.onCreate(this, savedInstanceState);
    coOveOpti.setGlThreadRunner(this);
    coOveOpti.initWritablePath(this);
    frameLayout = new FrameLayout(this);
    setContentView(frameLayout);
    coOveOpti.showSplash(frameLayout);
    InstallManager.initInstallInfo(this, savedInstanceState);
    AdProtocolBase.setActivity(this);
    AdProtocol.onAppCreate();
  }

  /** Queues the runnable on the game thread. */
  @Override
  public void post(Runnable runnable) {
    glHandler.post(runnable);
  }

  /** Keeps the game's chosen orientation for OrientationManager.init when the activity returns. */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("isNeedCustomOrition", OrientationManager.needCustomOrientation);
    outState.putBoolean("customOrition", OrientationManager.customLandscape);
  }

  @Override
  protected void onStart() {
    super.onStart();
    AdProtocol.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    coOveOpti.onResume(this);
    AdProtocol.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    coOveOpti.onPause(this);
    AdProtocol.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    AdProtocol.onStop();
  }

  @Override
  protected void onDestroy() {
    coOveOpti.onDestroy(this);
    AdProtocol.onDestroy();
    glThread.quitSafely();
    super.onDestroy();
  }

  /** Back asks before leaving the game instead of closing it. */
  @Override
  public void onBackPressed() {
    coOveOpti.showExitDialog();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    coOveOpti.onActivityResult(requestCode, resultCode, data);
  }
}
