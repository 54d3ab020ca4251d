/*
 * Only adds each call to a list as text; nothing is sent, unlike TalkingData's agent, which
 * reports events and pages to its servers.
 */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for TalkingData's agent (outside code, not served by a registry): keeps each call
 * it is given, as "method:arg,…", in {@link #calls}.
 */
public class TCAgent {

  public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

  private static void keep(String method, Object... args) {
    StringBuilder sb = new StringBuilder(method).append(':');
    for (int i = 0; i < args.length; i++) {
      sb.append(i == 0 ? "" : ",").append(args[i]);
    }
    calls.add(sb.toString());
  }

  public static void init(Context context, String appKey, String channel) {
    keep("init", appKey, channel);
  }

  /**
   * Only recorded here; crash reporting is never set up.
   */
  public static void setReportUncaughtExceptions(boolean report) {
    keep("setReportUncaughtExceptions", report);
  }

  public static void onResume(Context context) {
    keep("onResume");
  }

  public static void onPause(Context context) {
    keep("onPause");
  }

  public static void onEvent(Context context, String id) {
    keep("onEvent", id);
  }

  public static void onEvent(Context context, String id, String label) {
    keep("onEvent", id, label);
  }

  public static void onEvent(Context context, String id, String label, Map map) {
    keep("onEvent", id, label, map);
  }

  public static void onPageStart(Context context, String page) {
    keep("onPageStart", page);
  }

  public static void onPageEnd(Context context, String page) {
    keep("onPageEnd", page);
  }
}
