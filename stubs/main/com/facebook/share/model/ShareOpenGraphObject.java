package com.facebook.share.model;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Facebook's Open Graph object (outside code, not served by a registry). */
public class ShareOpenGraphObject {

  /**
   * Unlike the SDK class, with getString, this stub exposes no values.
   */
  private final Map<String, Object> values;

  private ShareOpenGraphObject(Builder builder) {
    values = new HashMap<>(builder.values);
  }

  public static class Builder {
    private final Map<String, Object> values = new HashMap<>();

    public Builder putString(String key, String value) {
      values.put(key, value);
      return this;
    }

    public Builder putPhoto(String key, SharePhoto photo) {
      values.put(key, photo);
      return this;
    }

    public ShareOpenGraphObject build() {
      return new ShareOpenGraphObject(this);
    }
  }
}
