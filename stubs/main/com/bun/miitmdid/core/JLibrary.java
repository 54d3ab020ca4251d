package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA OAID library's entry (outside code, not served by a registry): keeps the
 * context it was started with.
 */
public class JLibrary {

  public static Context context;

  public static void InitEntry(Context ctx) {
    context = ctx;
  }
}
