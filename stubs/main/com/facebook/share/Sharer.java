package com.facebook.share;

/** Stand-in for Facebook's sharer (outside code, not served by a registry). */
public interface Sharer {

  class Result {
    private final String postId;

    public Result(String postId) {
      this.postId = postId;
    }
  }
}
