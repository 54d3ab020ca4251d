package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for Umeng share's image (outside code, not served by a registry): an image from a
 * web address or a local file.
 */
public class UMImage {

  private final String source;

  public UMImage(Context context, String url) {
    source = url;
  }

  public UMImage(Context context, File file) {
    source = file.getPath();
  }

  @Override
  public String toString() {
    return source;
  }
}
