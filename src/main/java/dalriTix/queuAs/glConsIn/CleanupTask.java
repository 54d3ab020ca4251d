package dalriTix.queuAs.glConsIn;

import com.umeng.socialize.UMShareAPI;

/** Lets the share go of the destroyed game activity. */
class CleanupTask implements Runnable {

  @Override
  public void run() {
    UMShareAPI.get(bitModelingGa.activity).release();
    bitModelingGa.shareAction = null;
  }
}
