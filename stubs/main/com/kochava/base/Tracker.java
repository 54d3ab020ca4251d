package com.kochava.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Kochava's tracker (outside code, not served by a registry): configured once
 * configure() is given an app guid; keeps the events it is sent.
 */
public class Tracker {

  public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

  /** What configure() was last given. */
  public static Configuration configuration;

  public static void configure(Configuration config) {
    configuration = config;
  }

  public static boolean isConfigured() {
    return configuration != null && configuration.appGuid != null;
  }

  public static void sendEvent(String name, String info) {
    events.add(name + "," + info);
  }

  /** What the tracker starts with. */
  public static class Configuration {
    public String appGuid;
    public int logLevel;

    public Configuration(Context context) {
    }

    public Configuration setAppGuid(String guid) {
      appGuid = guid;
      return this;
    }

    public Configuration setLogLevel(int level) {
      logLevel = level;
      return this;
    }
  }
}
