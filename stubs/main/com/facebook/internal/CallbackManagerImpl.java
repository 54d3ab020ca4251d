package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Facebook's callback manager (outside code, not served by a registry). A result
 * for a registered request answers its callback: RESULT_OK is a success unless the data carries
 * an "error" text, any other code is a cancel.
 */
public class CallbackManagerImpl implements CallbackManager {

  private final Map<Integer, FacebookCallback<Sharer.Result>> callbacks = new HashMap<>();

  public void registerCallback(int requestCode, FacebookCallback<Sharer.Result> callback) {
    callbacks.put(requestCode, callback);
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    FacebookCallback<Sharer.Result> callback = callbacks.get(requestCode);
    if (callback == null) {
      return false;
    }
    String error = data == null ? null : data.getStringExtra("error");
    if (resultCode != Activity.RESULT_OK) {
      callback.onCancel();
    } else if (error != null) {
      callback.onError(new FacebookException(error));
    } else {
      callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra("postId")));
    }
    return true;
  }
}
