package com.tenjin.android;

import android.app.Activity;

import java.util.HashMap;

/**
 * Stand-in for the Tenjin SDK (outside code, not served by a registry): one instance per api
 * key; connect() marks it connected and getDeeplink answers a first run with no deeplink.
 */
public class TenjinSDK {

  private static TenjinSDK instance;

  public final String apiKey;

  public String[] optedOut = new String[0];

  public boolean connected;

  private TenjinSDK(String apiKey) {
    this.apiKey = apiKey;
  }

  public static TenjinSDK getInstance(Activity activity, String apiKey) {
    if (instance == null || !String.valueOf(apiKey).equals(String.valueOf(instance.apiKey))) {
      instance = new TenjinSDK(apiKey);
    }
    return instance;
  }

  public void optOutParams(String[] params) {
    optedOut = params;
  }

  public void connect() {
    connected = true;
  }

  public void getDeeplink(Callback callback) {
    callback.onSuccess(true, false, new HashMap<String, String>());
  }
}
