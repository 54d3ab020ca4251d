package dalriTix.queuAs.glConsIn;

import com.umeng.socialize.UMShareAPI;

/** Starts Umeng share with the Umeng app key. */
class ClientConfigTask implements Runnable {

  private final String umengAppKey;

  ClientConfigTask(String umengAppKey) {
    this.umengAppKey = umengAppKey;
  }

  @Override
  public void run() {
    UMShareAPI.init(bitModelingGa.activity, umengAppKey);
  }
}
