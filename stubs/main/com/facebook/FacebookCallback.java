package com.facebook;

/** Stand-in for Facebook's result callback (outside code, not served by a registry). */
public interface FacebookCallback<RESULT> {
  void onSuccess(RESULT result);

  void onCancel();

  void onError(FacebookException error);
}
