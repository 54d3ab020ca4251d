package com.facebook.share.model;

/** Stand-in for Facebook's share content base (outside code, not served by a registry). */
public abstract class ShareContent {
}
