package social.facebook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import appbase.bridge.core.BridgeActivity;

import com.facebook.share.model.SharePhoto;

import java.io.File;

import dalriTix.controlCo.util.log.Logger;

/**
 * The photo to share on Facebook from the game's image path: a web address as it is, an asset
 * (a path naming "assets") or a local file decoded; null when there is none or it cannot be read.
 */
public class SharePhotoLoader {

  static final String LOG_TAG = "SharePhotoLoader";

  public static SharePhoto loadPhoto(BridgeActivity activity, String path) {
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    if (path.startsWith("http://") || path.startsWith("https://")) {
      return new SharePhoto.Builder().setImageUrl(Uri.parse(path)).build();
    }
    Bitmap bitmap = null;
    if (path.contains("assets")) {
      try {
        bitmap = BitmapFactory.decodeStream(activity.getAssets().open(path.replaceAll("assets/", "")));
      } catch (Exception e) {
        Logger.v(LOG_TAG, "asset not read: " + path);
      }
    } else if (new File(path).exists()) {
      bitmap = BitmapFactory.decodeFile(path);
    } else {
      Logger.v(LOG_TAG, "no image at " + path);
    }
    return bitmap == null ? null : new SharePhoto.Builder().setBitmap(bitmap).build();
  }
}
