package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's placement (outside code, not served by a registry): a content
 * request answers at once (it fails without a connection); showing ready content opens it and,
 * as the user leaves it, dismisses it.
 */
public class TJPlacement {
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            contentReady = false;
            listener.onRequestFailure(this, new TJError("not connected"));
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
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
