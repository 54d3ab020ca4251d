package com.iqzone.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the IQzone interstitial the application keeps as {@code postitial} (outside code,
 * not served by a registry). Attached to an activity it loads at once and answers its listener:
 * loaded, impression, video started, completed (watched) and dismissed; attached again to the
 * same activity it does nothing.
 */
public class PostitialAd {

  private final AdEventsListener listener;

  private Activity attached;

  public PostitialAd(Context context, AdEventsListener listener) {
    this.listener = listener;
  }

  public void onAttached(Activity activity) {
    if (attached == activity) {
      return;
    }
    attached = activity;
    listener.adLoaded();
    listener.adImpression();
    listener.videoStarted();
    listener.videoCompleted(true);
    listener.adDismissed();
  }

  public void onDetached() {
    attached = null;
  }

  public Activity getAttached() {
    return attached;
  }
}
