/*
 * Fans out Sigmob rewarded-video callbacks to registered RewardedVideoListener objects. One shared
 * instance, reached through getInstance, implements the SDK listener. Each callback logs, then
 * passes its arguments unchanged to every listener in the order they were added. Unlike
 * FullScreenVideoManager, registration ignores a listener that is already present, so each
 * listener hears each event once. A single removeSigmobListener call therefore fully unregisters
 * it. The reward decision is not made here: onVideoAdClosed hands the SDK's WindRewardInfo to each
 * listener as is.
 */
package ad.interstitial.sigmob;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import dalriTix.controlCo.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class RewardedVideoManager implements WindRewardedVideoAdListener {

    private final String tag = RewardedVideoManager.class.getName();

    /**
     * Registered listeners in add order; addSigmobListener keeps each object in it at most once.
     */
    private List<RewardedVideoListener> listeners = new ArrayList<>();

    /**
     * Returns the instance held by RewardedVideoManagerHolder, which is created when that holder
     * class is first initialized.
     */
    public static RewardedVideoManager getInstance() {
        return RewardedVideoManagerHolder.instance;
    }

    /**
     * Package-private, so code outside this package must go through getInstance.
     */
    RewardedVideoManager() {
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        Logger.d(tag, "sigmob onVideoAdLoadSuccess " + placementId);

        if (!listeners.isEmpty()) {
            for (RewardedVideoListener listener : listeners) {
                listener.onVideoAdLoadSuccess(placementId);
            }
        }
    }

    @Override
    public void onVideoAdPreLoadSuccess(String placementId) {
        Logger.d(tag, "sigmob onVideoAdPreLoadSuccess " + placementId);

        if (!listeners.isEmpty()) {
            for (RewardedVideoListener listener : listeners) {
                listener.onVideoAdPreLoadSuccess(placementId);
            }
        }
    }

    @Override
    public void onVideoAdPreLoadFail(String placementId) {
        Logger.d(tag, "sigmob onVideoAdPreLoadFail " + placementId);

        if (!listeners.isEmpty()) {
            for (RewardedVideoListener listener : listeners) {
                listener.onVideoAdPreLoadFail(placementId);
            }
        }
    }

    @Override
    public void onVideoAdPlayStart(String placementId) {
        Logger.d(tag, "sigmob onVideoAdPlayStart " + placementId);

        if (!listeners.isEmpty()) {
            for (RewardedVideoListener listener : listeners) {
                listener.onVideoAdPlayStart(placementId);
            }
        }
    }

    @Override
    public void onVideoAdPlayEnd(String placementId) {
        Logger.d(tag, "sigmob onVideoAdPlayEnd " + placementId);

        if (!listeners.isEmpty()) {
            for (RewardedVideoListener listener : listeners) {
                listener.onVideoAdPlayEnd(placementId);
            }
        }
    }

    @Override
    public void onVideoAdClicked(String placementId) {
        Logger.d(tag, "sigmob onVideoAdClicked " + placementId);
        
        if (!listeners.isEmpty()) {
            for (RewardedVideoListener listener : listeners) {
                listener.onVideoAdClicked(placementId);
            }
        }
    }

    @Override
    public void onVideoAdClosed(WindRewardInfo rewardInfo, String placementId) {
        Logger.d(tag, "sigmob onVideoAdClosed " + placementId);

        if (!listeners.isEmpty()) {
            for (RewardedVideoListener listener : listeners) {
                listener.onVideoAdClosed(rewardInfo, placementId);
            }
        }
    }

    @Override
    public void onVideoAdLoadError(WindAdError error, String placementId) {
        // error is read for the log before forwarding, so a null error throws here and no listener
        // is called.
        Logger.d(tag, "sigmob onVideoAdLoadError " + placementId + ",errorMsg:" + error.toString() + ",errorCode:" + error.getErrorCode());

        if (!listeners.isEmpty()) {
            for (RewardedVideoListener listener : listeners) {
                listener.onVideoAdLoadError(error, placementId);
            }
        }
    }

    @Override
    public void onVideoAdPlayError(WindAdError error, String placementId) {
        Logger.d(tag, "sigmob onVideoAdPlayError " + placementId + ",errorMsg:" + error.toString() + ",errorCode:" + error.getErrorCode());

        if (!listeners.isEmpty()) {
            for (RewardedVideoListener listener : listeners) {
                listener.onVideoAdPlayError(error, placementId);
            }
        }
    }

    /**
     * Null is ignored. contains compares by equals, so an equal but distinct object counts as
     * already registered and is not added.
     */
    public void addSigmobListener(RewardedVideoListener listener) {
        //  同一个监听器只会被add一次
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** A destroyed adapter's listener hears no more events. */
    public void removeSigmobListener(RewardedVideoListener listener) {
        // Because add keeps at most one copy, this single removal is enough; an unregistered
        // listener leaves the list unchanged.
        listeners.remove(listener);
    }
}
