package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Facebook's direct share (outside code, not served by a registry): keeps what it
 * posts in {@link #posted} and answers a success.
 */
public class ShareApi {

  public static final List<ShareContent> posted = Collections.synchronizedList(new ArrayList<>());

  public static void share(ShareContent content, FacebookCallback<Sharer.Result> callback) {
    posted.add(content);
    callback.onSuccess(new Sharer.Result(null));
  }
}
