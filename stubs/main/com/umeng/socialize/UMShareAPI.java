package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Umeng share's entry point (outside code, not served by a registry): one instance
 * bound to the context it was last given. Its shares answer at once (see {@link ShareAction}),
 * so no share waits for an activity result here.
 */
public class UMShareAPI {

  private static UMShareAPI instance;

  /** The app key given by init, if any. */
  public static String appKey;

  private Context context;

  public static synchronized UMShareAPI get(Context context) {
    if (instance == null) {
      instance = new UMShareAPI();
    }
    instance.context = context;
    return instance;
  }

  public static void init(Context context, String key) {
    appKey = key;
    get(context);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  /** Lets go of the context. */
  public void release() {
    context = null;
  }
}
