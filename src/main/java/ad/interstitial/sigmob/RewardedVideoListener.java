/*
 * Defines the callbacks RewardedVideoManager forwards from the Sigmob rewarded-video SDK listener,
 * mirroring its method names and arguments. Each callback is keyed by placement id; close also
 * carries the SDK's WindRewardInfo, and the error callbacks carry WindAdError.
 */
package ad.interstitial.sigmob;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

public interface RewardedVideoListener {

    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdPreLoadSuccess(String placementId);

    void onVideoAdPreLoadFail(String placementId);

    void onVideoAdPlayStart(String placementId);

    void onVideoAdPlayEnd(String placementId);

    void onVideoAdClicked(String placementId);

    void onVideoAdClosed(WindRewardInfo rewardInfo, String placementId);

    void onVideoAdLoadError(WindAdError error, String placementId);

    void onVideoAdPlayError(WindAdError error, String placementId);
}
