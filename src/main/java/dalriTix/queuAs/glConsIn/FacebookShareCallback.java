package dalriTix.queuAs.glConsIn;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/** The Facebook dialog's answer, handed on as a result code (1 success, 3 failure, 4 cancel). */
class FacebookShareCallback implements FacebookCallback<Sharer.Result> {

  @Override
  public void onSuccess(Sharer.Result result) {
    bitModelingGa.postCallbackCode(1);
  }

  @Override
  public void onCancel() {
    bitModelingGa.postCallbackCode(4);
  }

  @Override
  public void onError(FacebookException error) {
    bitModelingGa.postCallbackCode(3);
  }
}
