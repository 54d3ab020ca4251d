/*
 * Only adds each call to a list as text; no session or event reaches Umeng's servers, as it would
 * with the real agent.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent (outside code, not served by a registry): keeps each call
 * it is given, as "method:arg,…", in {@link #calls}.
 */
public class MobclickAgent {

  public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

  public enum PageMode { LEGACY_MANUAL }

  static void keep(String method, Object... args) {
    StringBuilder sb = new StringBuilder(method).append(':');
    for (int i = 0; i < args.length; i++) {
      sb.append(i == 0 ? "" : ",").append(args[i]);
    }
    calls.add(sb.toString());
  }

  public static void setPageCollectionMode(PageMode mode) {
    keep("setPageCollectionMode", mode);
  }

  public static void setDebugMode(boolean debug) {
    keep("setDebugMode", debug);
  }

  public static void setSessionContinueMillis(long millis) {
    keep("setSessionContinueMillis", millis);
  }

  public static void onResume(Context context) {
    keep("onResume");
  }

  public static void onPause(Context context) {
    keep("onPause");
  }

  /**
   * Only recorded; no pending data is saved before the process ends.
   */
  public static void onKillProcess(Context context) {
    keep("onKillProcess");
  }

  public static void onEvent(Context context, String id) {
    keep("onEvent", id);
  }

  public static void onEvent(Context context, String id, String label) {
    keep("onEvent", id, label);
  }

  public static void onEventValue(Context context, String id, Map<String, String> map, int value) {
    keep("onEventValue", id, map, value);
  }

  public static void onPageStart(String page) {
    keep("onPageStart", page);
  }

  public static void onPageEnd(String page) {
    keep("onPageEnd", page);
  }
}
