package com.reyun.tracking.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Reyun's tracking SDK (outside code, not served by a registry): keeps each call
 * it is given, as "method:arg,…", in {@link #calls}; its device id is made once per run.
 */
public class Tracking {

  public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

  private static final String deviceId = UUID.randomUUID().toString();

  public static void initWithKeyAndChannelId(Context context, String appKey, String channel) {
    calls.add("init:" + appKey + "," + channel);
  }

  public static String getDeviceId() {
    return deviceId;
  }

  public static void setRegisterWithAccountID(String accountId) {
    calls.add("setRegisterWithAccountID:" + accountId);
  }

  public static void setEvent(String name) {
    calls.add("setEvent:" + name);
  }

  public static void setEvent(String name, Map<String, Object> detail) {
    calls.add("setEvent:" + name + "," + detail);
  }
}
