package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platform names (outside code, not served by a registry). */
public enum SHARE_MEDIA {
  QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, FACEBOOK, TWITTER, INSTAGRAM, SMS, EMAIL
}
