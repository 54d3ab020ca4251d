/*
 * Holds the single FullScreenVideoManager, built when this class initializes.
 */
package ad.interstitial.sigmob;

class FullScreenVideoManagerHolder {
    private FullScreenVideoManagerHolder() {}

    static final FullScreenVideoManager instance = new FullScreenVideoManager();
}
