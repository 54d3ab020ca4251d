package com.kwad.sdk.api;

/** Stand-in for the KuaiShou SDK's play options (outside code): the app passes none. */
public class KsVideoPlayConfig {
}
