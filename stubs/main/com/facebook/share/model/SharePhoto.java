package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in for Facebook's photo (outside code, not served by a registry). */
public class SharePhoto {

  /**
   * Unlike the SDK's getBitmap and getImageUrl, this stub exposes neither field.
   */
  private final Bitmap bitmap;
  private final Uri imageUrl;

  private SharePhoto(Builder builder) {
    bitmap = builder.bitmap;
    imageUrl = builder.imageUrl;
  }

  public static class Builder {
    private Bitmap bitmap;
    private Uri imageUrl;

    public Builder setBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
      return this;
    }

    public Builder setImageUrl(Uri imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public SharePhoto build() {
      return new SharePhoto(this);
    }
  }
}
