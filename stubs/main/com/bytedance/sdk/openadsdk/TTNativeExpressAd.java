package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** Stand-in for a loaded Pangolin express banner (outside code): render answers with its view. */
public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId) {
        view = new View(context);
        view.setTag(codeId);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setSlideIntervalTime(int millis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once with a fixed 320 by 50 success, never onRenderFail, unlike Pangolin's
     * asynchronous render.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(view, 320f, 50f);
        }
    }
}
