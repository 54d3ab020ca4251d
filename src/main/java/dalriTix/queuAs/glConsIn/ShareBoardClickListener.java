package dalriTix.queuAs.glConsIn;

import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

/**
 * The platform chosen on the share board: Facebook shares the photo (when one is set) or the
 * link through its dialog; the others share the web link through Umeng share.
 */
class ShareBoardClickListener implements ShareBoardlistener {

  @Override
  public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
    if (platform == SHARE_MEDIA.FACEBOOK) {
      if (TextUtils.isEmpty(bitModelingGa.sharePhotoPath)) {
        bitModelingGa.shareLinkToFacebook();
      } else {
        bitModelingGa.sharePhotoToFacebook();
      }
      return;
    }
    new ShareAction(bitModelingGa.activity)
        .setPlatform(platform)
        .withMedia(bitModelingGa.buildWebContent(bitModelingGa.getShareTitle(),
            bitModelingGa.shareUrl, image(bitModelingGa.sharePhotoPath),
            bitModelingGa.shareDescription))
        .setCallback(bitModelingGa.shareListener)
        .share();
  }

  private static UMImage image(String path) {
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    if (path.startsWith("http://") || path.startsWith("https://")) {
      return new UMImage(bitModelingGa.activity, path);
    }
    return new UMImage(bitModelingGa.activity, new File(path));
  }
}
