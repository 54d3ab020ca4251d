package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Pangolin SDK's ad loader (outside code, not served by a registry). A load
 * answers at once: an error when the SDK was not started or the slot has no code id, else the ad
 * and then (for videos) its cached signal.
 */
public class TTAdNative {
    public static final int ERROR_NOT_STARTED = 40000;
    public static final int ERROR_NO_CODE_ID = 40004;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoCached();

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** The error a load of this slot answers with, 0 for none. */
    private static int error(AdSlot slot) {
        if (TTAdSdk.config == null) {
            return ERROR_NOT_STARTED;
        }
        return slot.getCodeId() == null || slot.getCodeId().isEmpty() ? ERROR_NO_CODE_ID : 0;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        int error = error(slot);
        if (error != 0) {
            listener.onError(error, "no ad");
        } else {
            listener.onSplashAdLoad(new TTSplashAd(context, slot.getCodeId()));
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        int error = error(slot);
        if (error != 0) {
            listener.onError(error, "no ad");
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.getCodeId()));
        listener.onRewardVideoCached();
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        int error = error(slot);
        if (error != 0) {
            listener.onError(error, "no ad");
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.getCodeId()));
        listener.onFullScreenVideoCached();
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        int error = error(slot);
        if (error != 0) {
            listener.onError(error, "no ad");
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot.getCodeId())));
    }
}
