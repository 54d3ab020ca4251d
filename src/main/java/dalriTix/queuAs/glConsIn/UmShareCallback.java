package dalriTix.queuAs.glConsIn;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Umeng share's answer. The result is kept (shareResult 1 success, 2 started, 3 failure,
 * 4 cancel) for the game, which hears it when the game activity comes back; its text is shown.
 */
class UmShareCallback implements UMShareListener {

  @Override
  public void onStart(SHARE_MEDIA platform) {
    keep(platform, 2, "");
  }

  @Override
  public void onResult(SHARE_MEDIA platform) {
    keep(platform, 1, bitModelingGa.shareSuccessText);
  }

  @Override
  public void onError(SHARE_MEDIA platform, Throwable t) {
    keep(platform, 3, bitModelingGa.shareFailureText);
  }

  @Override
  public void onCancel(SHARE_MEDIA platform) {
    keep(platform, 4, bitModelingGa.shareCancelText);
  }

  private static void keep(SHARE_MEDIA platform, int code, String text) {
    bitModelingGa.pendingId = String.valueOf(platform);
    bitModelingGa.pendingCode = code;
    bitModelingGa.pendingPayload = text;
    bitModelingGa.shareResult = (byte) code;
    if (code != 2) {
      Toast.makeText(bitModelingGa.activity, text, Toast.LENGTH_SHORT).show();
    }
  }
}
