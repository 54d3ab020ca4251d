package dalriTix.queuAs.glConsIn;

import com.umeng.socialize.UMShareAPI;

/** Starts Umeng share with the Umeng app key. */
class ClientConfigTask implements Runnable {

  private final String umAppKey;

  ClientConfigTask(String umAppKey) {
    this.umAppKey = umAppKey;
  }

  @Override
  public void run() {
    UMShareAPI.init(bitModelingGa.activity, umAppKey);
  }
}
