package dalriTix.queuAs.glConsIn;

import com.umeng.socialize.ShareAction;

/** Builds the share board from the platforms that have their keys. */
class OpenShareTask implements Runnable {

  @Override
  public void run() {
    bitModelingGa.filterPlatforms(bitModelingGa.sharePlatforms);
    bitModelingGa.shareAction = new ShareAction(bitModelingGa.activity)
        .setDisplayList(bitModelingGa.sharePlatforms)
        .setShareboardclickCallback(bitModelingGa.shareBoardListener);
  }
}
