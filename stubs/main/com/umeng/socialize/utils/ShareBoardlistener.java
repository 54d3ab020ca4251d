package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/** Stand-in for Umeng share's board listener (outside code, not served by a registry). */
public interface ShareBoardlistener {
  void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
