package com.facebook;

import java.util.Set;

/**
 * Stand-in for Facebook's access token (outside code, not served by a registry). Nothing in the
 * app logs in, so there is no current token.
 */
public class AccessToken {

  private static AccessToken current;

  private final Set<String> permissions;

  private AccessToken(Set<String> permissions) {
    this.permissions = permissions;
  }

  public static AccessToken getCurrentAccessToken() {
    return current;
  }

  public Set<String> getPermissions() {
    return permissions;
  }
}
