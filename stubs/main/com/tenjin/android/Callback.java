package com.tenjin.android;

import java.util.Map;

/** Stand-in for Tenjin's deeplink callback (outside code, not served by a registry). */
public interface Callback {
  void onSuccess(boolean isFirstRun, boolean isDeferredDeeplink, Map<String, String> params);
}
