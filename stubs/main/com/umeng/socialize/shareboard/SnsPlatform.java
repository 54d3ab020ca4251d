package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for an entry of Umeng share's board (outside code, not served by a registry). */
public class SnsPlatform {

  public final SHARE_MEDIA mPlatform;

  public SnsPlatform(SHARE_MEDIA platform) {
    mPlatform = platform;
  }
}
