/*
 * Fans out Sigmob full-screen video callbacks to any number of FullScreenVideoListener objects.
 * One shared instance, reached through getInstance, is the object that implements the SDK
 * listener. Each callback logs, then passes the same arguments to every registered listener in the
 * order they were added. The listener list is the shared state: addSigmobListener appends to it
 * and removeSigmobListener takes an entry out. Duplicates are not filtered, so a listener added
 * twice hears each event twice.
 */
package ad.interstitial.sigmob;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;

import dalriTix.controlCo.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class FullScreenVideoManager implements WindFullScreenVideoAdListener {

    private final String tag = FullScreenVideoManager.class.getName();

    /**
     * Registered listeners in add order; the same object may appear more than once.
     */
    private List<FullScreenVideoListener> listeners = new ArrayList<>();

    /**
     * Returns the instance held by FullScreenVideoManagerHolder, which is created when that holder
     * class is first initialized.
     */
    public static FullScreenVideoManager getInstance() {
        return FullScreenVideoManagerHolder.instance;
    }

    /**
     * Package-private, so code outside this package must go through getInstance.
     */
    FullScreenVideoManager() {
    }

    @Override
    public void onFullScreenVideoAdLoadSuccess(String placementId) {
        Logger.d(tag, "sigmob onFullScreenVideoAdLoadSuccess " + placementId);

        // The isEmpty check only skips the loop; an empty list would run it zero times anyway.
        if (!listeners.isEmpty()) {
            for (FullScreenVideoListener listener : listeners) {
                listener.onFullScreenVideoAdLoadSuccess(placementId);
            }
        }
    }

    @Override
    public void onFullScreenVideoAdPreLoadSuccess(String placementId) {
        Logger.d(tag, "sigmob onFullScreenVideoAdPreLoadSuccess " + placementId);

        if (!listeners.isEmpty()) {
            for (FullScreenVideoListener listener : listeners) {
                listener.onFullScreenVideoAdPreLoadSuccess(placementId);
            }
        }

    }

    @Override
    public void onFullScreenVideoAdPreLoadFail(String placementId) {
        Logger.d(tag, "sigmob onFullScreenVideoAdPreLoadFail " + placementId);

        if (!listeners.isEmpty()) {
            for (FullScreenVideoListener listener : listeners) {
                listener.onFullScreenVideoAdPreLoadFail(placementId);
            }
        }
    }

    @Override
    public void onFullScreenVideoAdPlayStart(String placementId) {
        Logger.d(tag, "sigmob onFullScreenVideoAdPlayStart " + placementId);

        if (!listeners.isEmpty()) {
            for (FullScreenVideoListener listener : listeners) {
                listener.onFullScreenVideoAdPlayStart(placementId);
            }
        }
    }

    @Override
    public void onFullScreenVideoAdPlayEnd(String placementId) {
        Logger.d(tag, "sigmob onFullScreenVideoAdPlayEnd " + placementId);

        if (!listeners.isEmpty()) {
            for (FullScreenVideoListener listener : listeners) {
                listener.onFullScreenVideoAdPlayEnd(placementId);
            }
        }
    }

    @Override
    public void onFullScreenVideoAdClicked(String placementId) {
        Logger.d(tag, "sigmob onFullScreenVideoAdClicked " + placementId);

        if (!listeners.isEmpty()) {
            for (FullScreenVideoListener listener : listeners) {
                listener.onFullScreenVideoAdClicked(placementId);
            }
        }
    }

    @Override
    public void onFullScreenVideoAdClosed(String placementId) {
        Logger.d(tag, "sigmob onFullScreenVideoAdClosed " + placementId);

        if (!listeners.isEmpty()) {
            for (FullScreenVideoListener listener : listeners) {
                listener.onFullScreenVideoAdClosed(placementId);
            }
        }
    }

    @Override
    public void onFullScreenVideoAdLoadError(WindAdError error, String placementId) {
        // error is read for the log before forwarding, so a null error throws here and no listener
        // is called.
        Logger.d(tag, "sigmob onFullScreenVideoAdLoadError " + placementId + ",errorMsg:" + error.toString() + ",errorCode:" + error.getErrorCode());

        if (!listeners.isEmpty()) {
            for (FullScreenVideoListener listener : listeners) {
                listener.onFullScreenVideoAdLoadError(error, placementId);
            }
        }
    }

    @Override
    public void onFullScreenVideoAdPlayError(WindAdError error, String placementId) {
        Logger.d(tag, "sigmob onFullScreenVideoAdPlayError " + placementId + ",errorMsg:" + error.toString() + ",errorCode:" + error.getErrorCode());

        if (!listeners.isEmpty()) {
            for (FullScreenVideoListener listener : listeners) {
                listener.onFullScreenVideoAdPlayError(error, placementId);
            }
        }
    }

    /**
     * Null is ignored, but there is no contains check, unlike RewardedVideoManager. Adding A twice
     * gives [A, A], so A receives each event twice.
     */
    public void addSigmobListener(FullScreenVideoListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** A finished listener hears no more events. */
    public void removeSigmobListener(FullScreenVideoListener listener) {
        // List.remove matches by equals and removes only the first match. An unregistered listener
        // leaves the list unchanged, and one added twice stays registered once.
        listeners.remove(listener);
    }
}
