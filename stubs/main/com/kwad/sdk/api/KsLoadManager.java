package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the KuaiShou SDK's loader (outside code, not served by a registry): a load answers
 * at once with a list of one ad, or with an error when the SDK was not started or has no scene.
 */
public class KsLoadManager {
    public static final int ERROR_NOT_STARTED = 40001;
    public static final int ERROR_NO_SCENE = 40003;

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    private static int error(KsScene scene) {
        if (KsAdSDK.config == null) {
            return ERROR_NOT_STARTED;
        }
        return scene == null ? ERROR_NO_SCENE : 0;
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        int error = error(scene);
        if (error != 0) {
            listener.onError(error, "no ad");
        } else {
            listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        int error = error(scene);
        if (error != 0) {
            listener.onError(error, "no ad");
        } else {
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        }
    }
}
