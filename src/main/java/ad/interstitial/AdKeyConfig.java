/*
 * Holds the identifiers one ad adapter reads: an app id and app key, plus a key and a placement id
 * for each of the fullscreen, video, banner and start-screen ad types.
 */
package ad.interstitial;

public class AdKeyConfig {
    public String appId;
    public String appKey;
    public String fullscreenKey;
    public String videoKey;
    public String bannerKey;
    public String startScreenKey;
    public String fullscreenPlacementId;
    public String videoPlacementId;
    public String bannerPlacementId;
    public String startScreenPlacementId;


    public AdKeyConfig() {
    }

    @Override
    public String toString() {
        // Used in debug logs. The label reads BaseAdKey, and startScreenKey is printed under the
        // name startScreen, so search logs by those labels.
        return "BaseAdKey{appid='" + this.appId + "', appKey='" + this.appKey + "', fullscreenKey='" + this.fullscreenKey + "', videoKey='" + this.videoKey + "', bannerKey='" + this.bannerKey + "', startScreen='" + this.startScreenKey + "', fullscreenPlacementId='" + this.fullscreenPlacementId + "', videoPlacementId='" + this.videoPlacementId + "', bannerPlacementId='" + this.bannerPlacementId + "', startScreenPlacementId='" + this.startScreenPlacementId + "'}";
    }
}
