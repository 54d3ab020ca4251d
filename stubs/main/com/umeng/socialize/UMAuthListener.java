package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Stand-in for Umeng share's sign-in listener (outside code, not served by a registry). */
public interface UMAuthListener {
  void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);
}
