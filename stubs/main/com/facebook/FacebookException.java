package com.facebook;

/** Stand-in for Facebook's SDK error (outside code, not served by a registry). */
public class FacebookException extends RuntimeException {

  public FacebookException(String message) {
    super(message);
  }
}
