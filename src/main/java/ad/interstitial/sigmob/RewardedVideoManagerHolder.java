/*
 * Holds the single RewardedVideoManager, built when this class initializes.
 */
package ad.interstitial.sigmob;

class RewardedVideoManagerHolder {
    private RewardedVideoManagerHolder() {}

    static final RewardedVideoManager instance = new RewardedVideoManager();
}
