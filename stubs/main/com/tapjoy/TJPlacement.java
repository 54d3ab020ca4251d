package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's placement (outside code, not served by a registry): a content
 * request answers at once (it fails without a connection); showing ready content opens it and,
 * as the user leaves it, dismisses it. {@link #shows} counts the shows.
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;
    public int shows;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            contentReady = false;
            listener.onRequestFailure(this, new TJError(-1, "not connected"));
            return;
        }
        listener.onRequestSuccess(this);
        contentReady = true;
        listener.onContentReady(this);
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        shows++;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
