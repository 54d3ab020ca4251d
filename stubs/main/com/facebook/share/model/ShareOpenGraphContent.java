package com.facebook.share.model;

/** Stand-in for Facebook's Open Graph content (outside code, not served by a registry). */
public class ShareOpenGraphContent extends ShareContent {

  /**
   * Unlike the SDK class, with getAction and getPreviewPropertyName, this stub exposes neither
   * field.
   */
  private final String previewPropertyName;
  private final ShareOpenGraphAction action;

  private ShareOpenGraphContent(Builder builder) {
    previewPropertyName = builder.previewPropertyName;
    action = builder.action;
  }

  public static class Builder {
    private String previewPropertyName;
    private ShareOpenGraphAction action;

    public Builder setPreviewPropertyName(String name) {
      previewPropertyName = name;
      return this;
    }

    public Builder setAction(ShareOpenGraphAction action) {
      this.action = action;
      return this;
    }

    public ShareOpenGraphContent build() {
      return new ShareOpenGraphContent(this);
    }
  }
}
