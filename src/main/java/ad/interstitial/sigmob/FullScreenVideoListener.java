/*
 * Defines the callbacks FullScreenVideoManager forwards from the Sigmob full-screen SDK listener,
 * mirroring its method names and arguments. Each callback is keyed by placement id, and the two
 * error callbacks also carry the SDK's WindAdError.
 */
package ad.interstitial.sigmob;

import com.sigmob.windad.WindAdError;

public interface FullScreenVideoListener {

    void onFullScreenVideoAdLoadSuccess(String placementId);

    void onFullScreenVideoAdPreLoadSuccess(String placementId);

    void onFullScreenVideoAdPreLoadFail(String placementId);

    void onFullScreenVideoAdPlayStart(String placementId);

    void onFullScreenVideoAdPlayEnd(String placementId);

    void onFullScreenVideoAdClicked(String placementId);

    void onFullScreenVideoAdClosed(String placementId);

    void onFullScreenVideoAdLoadError(WindAdError error, String placementId);

    void onFullScreenVideoAdPlayError(WindAdError error, String placementId);

}
