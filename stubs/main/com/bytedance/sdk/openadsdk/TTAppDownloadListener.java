package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangolin SDK's download listener type (outside code): no member is called. */
public interface TTAppDownloadListener {
}
