package dalriTix.queuAs.glConsIn;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** A completed Umeng sign-in marks the share authorised. */
class UmAuthCallback implements UMAuthListener {

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    bitModelingGa.markAuthorized();
  }
}
