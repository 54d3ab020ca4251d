package dalriTix.queuAs.glConsIn;

import android.content.Intent;

import appbase.bridge.core.CallbackRegistry;

import com.umeng.socialize.UMShareAPI;

/**
 * The share's part in the game activity: activity results go to Umeng share and the Facebook
 * callback managers; restart arms the kept result, resume hands it to the game, destroy cleans up.
 * It holds no state, so one is as good as another: each init registers it once.
 */
class ShareRegistrationCallback implements CallbackRegistry.Callback {

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    UMShareAPI.get(bitModelingGa.activity).onActivityResult(requestCode, resultCode, data);
    if (bitModelingGa.facebookCallbackManager != null) {
      bitModelingGa.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
    if (bitModelingGa.photoCallbackManager != null) {
      bitModelingGa.photoCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
    return false;
  }

  @Override
  public void onRestart() {
    bitModelingGa.onRestartShareResult();
  }

  @Override
  public void onResume() {
    bitModelingGa.onShareFlowEnded();
  }

  @Override
  public void onDestroy() {
    bitModelingGa.cleanup();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ShareRegistrationCallback;
  }

  @Override
  public int hashCode() {
    return ShareRegistrationCallback.class.hashCode();
  }
}
