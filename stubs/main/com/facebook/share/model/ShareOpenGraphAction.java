package com.facebook.share.model;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Facebook's Open Graph action (outside code, not served by a registry). */
public class ShareOpenGraphAction {

  /**
   * Unlike the SDK class, with getActionType, this stub exposes neither field.
   */
  private final String actionType;
  private final Map<String, ShareOpenGraphObject> objects;

  private ShareOpenGraphAction(Builder builder) {
    actionType = builder.actionType;
    objects = new HashMap<>(builder.objects);
  }

  public static class Builder {
    private String actionType;
    private final Map<String, ShareOpenGraphObject> objects = new HashMap<>();

    public Builder setActionType(String actionType) {
      this.actionType = actionType;
      return this;
    }

    public Builder putObject(String key, ShareOpenGraphObject object) {
      objects.put(key, object);
      return this;
    }

    public ShareOpenGraphAction build() {
      return new ShareOpenGraphAction(this);
    }
  }
}
