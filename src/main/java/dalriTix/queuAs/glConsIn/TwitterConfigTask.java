/*
 * Keeps a Twitter key pair and, when run, hands both to Umeng's PlatformConfig; nothing is
 * checked, so null keys are passed on as they are.
 */
package dalriTix.queuAs.glConsIn;

import com.umeng.socialize.PlatformConfig;

/** Gives Umeng share the Twitter key pair. */
class TwitterConfigTask implements Runnable {

  private final String apiKey;
  private final String apiSecret;

  TwitterConfigTask(String apiKey, String apiSecret) {
    this.apiKey = apiKey;
    this.apiSecret = apiSecret;
  }

  @Override
  public void run() {
    PlatformConfig.setTwitter(apiKey, apiSecret);
  }
}
