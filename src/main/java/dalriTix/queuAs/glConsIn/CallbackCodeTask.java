/*
 * Toasts the text for the result code (1 success, 4 cancel, any other such as 3 failure) on the
 * game activity, then passes the Facebook platform name, the code and the text to the game.
 */
package dalriTix.queuAs.glConsIn;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Shows the Facebook share's result and hands it to the game. */
class CallbackCodeTask implements Runnable {

  private final int code;

  CallbackCodeTask(int code) {
    this.code = code;
  }

  @Override
  public void run() {
    String text = code == 1 ? bitModelingGa.shareSuccessText
        : code == 4 ? bitModelingGa.shareCancelText : bitModelingGa.shareFailureText;
    Toast.makeText(bitModelingGa.activity, text, Toast.LENGTH_SHORT).show();
    bitModelingGa.efficiencyPareHandle(String.valueOf(SHARE_MEDIA.FACEBOOK), code, text);
  }
}
