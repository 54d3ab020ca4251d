package com.iqzone.android;

/**
 * Stand-in for the IQzone SDK's ad event listener (outside code, not served by a registry):
 * only the callbacks the project implements.
 */
public interface AdEventsListener {
  void adLoaded();

  void adImpression();

  void adFailedToLoad();

  void videoStarted();

  void videoCompleted(boolean watched);

  void adDismissed();

  void adClicked();
}
