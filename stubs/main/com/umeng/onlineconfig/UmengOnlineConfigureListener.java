package com.umeng.onlineconfig;

import org.json.JSONObject;

/** Stand-in for Umeng's online-config listener (outside code, not served by a registry). */
public interface UmengOnlineConfigureListener {
  void onDataReceived(JSONObject data);
}
