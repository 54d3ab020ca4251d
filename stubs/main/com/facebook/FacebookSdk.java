package com.facebook;

import android.content.Context;

/** Stand-in for Facebook's SDK set-up (outside code, not served by a registry). */
public class FacebookSdk {

  private static Context applicationContext;

  public static void sdkInitialize(Context context) {
    applicationContext = context.getApplicationContext();
  }

  public static Context getApplicationContext() {
    return applicationContext;
  }
}
