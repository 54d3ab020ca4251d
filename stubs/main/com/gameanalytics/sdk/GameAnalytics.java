package com.gameanalytics.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the GameAnalytics SDK (outside code, not served by a registry): keeps each call
 * it is given, as "method:arg,…", in {@link #calls}.
 */
public class GameAnalytics {

  public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

  public static void configureBuild(String build) {
    calls.add("configureBuild:" + build);
  }

  public static void initializeWithGameKey(Activity activity, String gameKey, String secretKey) {
    calls.add("initializeWithGameKey:" + gameKey + "," + secretKey);
  }

  public static void addDesignEventWithEventId(String eventId) {
    calls.add("addDesignEventWithEventId:" + eventId);
  }

  public static void addDesignEventWithEventId(String eventId, double value) {
    calls.add("addDesignEventWithEventId:" + eventId + "," + value);
  }
}
