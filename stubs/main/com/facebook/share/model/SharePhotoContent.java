package com.facebook.share.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Facebook's photo content (outside code, not served by a registry). */
public class SharePhotoContent extends ShareContent {

  private final List<SharePhoto> photos;

  private SharePhotoContent(Builder builder) {
    photos = Collections.unmodifiableList(new ArrayList<>(builder.photos));
  }

  public static class Builder {
    private final List<SharePhoto> photos = new ArrayList<>();

    /**
     * Keeps nulls, where Facebook's builder skips a null photo.
     */
    public Builder addPhoto(SharePhoto photo) {
      photos.add(photo);
      return this;
    }

    public SharePhotoContent build() {
      return new SharePhotoContent(this);
    }
  }
}
