package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng's common SDK set-up (outside code, not served by a registry): keeps the
 * key and channel it is started with; started once init has run.
 */
public class UMConfigure {

  public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

  private static boolean initialized;

  public static void init(Context context, String appKey, String channel, int deviceType,
      String pushSecret) {
    calls.add("init:" + appKey + "," + channel + "," + deviceType);
    initialized = true;
  }

  public static void setLogEnabled(boolean enabled) {
    calls.add("setLogEnabled:" + enabled);
  }

  public static boolean getInitStatus() {
    return initialized;
  }
}
