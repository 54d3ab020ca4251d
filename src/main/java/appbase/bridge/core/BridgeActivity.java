package appbase.bridge.core;

import callMemo.hooSubsRefactoring.devRegisterPair.entityPersistence;

/**
 * The game activity: the launchable bottom of the chain HostActivity, entityPersistence,
 * BridgeActivity.
 */
public class BridgeActivity extends entityPersistence {

  /** Runs the runnable on this activity's UI thread. */
  public void postRunnable(Runnable runnable) {
    runOnUiThread(runnable);
  }
}
