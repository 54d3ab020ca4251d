package dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents;

import android.app.Application;

import com.iqzone.android.PostitialAd;

/**
 * The manifest's application class: makes the shared preferences ready and keeps the IQzone
 * interstitial whose events AdEventForwarder passes to the EventBus.
 */
public class SdkApplication extends Application {

  public final String TAG = "SdkApplication";

  public PostitialAd postitial;

  @Override
  public void onCreate() {
    super.onCreate();
    PrefsHolder.init(this);
    postitial = new PostitialAd(this, new AdEventForwarder(this));
  }
}
