package appbase.bridge.core;

import callMemo.hooSubsRefactoring.devRegisterPair.GameTaskActivity;

/**
 * The game activity: the launchable bottom of the chain HostActivity, GameTaskActivity,
 * BridgeActivity. Its restart, resume and destroy reach the parts in CallbackRegistry.
 */
public class BridgeActivity extends GameTaskActivity {

  /** Runs the runnable on this activity's UI thread. */
  public void postRunnable(Runnable runnable) {
    runOnUiThread(runnable);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    CallbackRegistry.onRestart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    CallbackRegistry.onResume();
  }

  @Override
  protected void onDestroy() {
    CallbackRegistry.onDestroy();
    super.onDestroy();
  }
}
