package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share's platform keys (outside code, not served by a registry): keeps the
 * id and key/secret each platform is given.
 */
public class PlatformConfig {

  public static final Map<SHARE_MEDIA, String[]> configs = new HashMap<>();

  public static void setQQZone(String appId, String appKey) {
    configs.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
  }

  public static void setWeixin(String appId, String appSecret) {
    configs.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret});
  }

  public static void setTwitter(String apiKey, String apiSecret) {
    configs.put(SHARE_MEDIA.TWITTER, new String[]{apiKey, apiSecret});
  }
}
