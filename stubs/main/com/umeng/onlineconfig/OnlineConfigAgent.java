package com.umeng.onlineconfig;

/**
 * Stand-in for Umeng's online-config agent (outside code, not served by a registry): one
 * instance that keeps its listener and debug flag.
 */
public class OnlineConfigAgent {

  private static final OnlineConfigAgent instance = new OnlineConfigAgent();

  private UmengOnlineConfigureListener listener;

  private boolean debugMode;

  public static OnlineConfigAgent getInstance() {
    return instance;
  }

  public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
    this.listener = listener;
  }

  public UmengOnlineConfigureListener getOnlineConfigListener() {
    return listener;
  }

  public void setDebugMode(boolean debug) {
    debugMode = debug;
  }

  public boolean isDebugMode() {
    return debugMode;
  }
}
