/*
 * Forwards Pangolin full-screen video playback callbacks to a PangolinAdManager, sending analytics
 * events for display and click.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import dalriTix.controlCo.util.log.Logger;
import sdk.analytics.tasks.operatingClipboard;

/**
 * 全屏视频交互回调
 */
class PangolinFullScreenListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final PangolinAdManager manager;

    PangolinFullScreenListener(PangolinAdManager parent) {
        this.manager = parent;
    }

    @Override
    public void onAdShow() {
        Logger.e(PangolinAdManager.TAG, manager.getAdName() + " TTFullScreenVideoAd  onAdShow");
        operatingClipboard.sendEvent("A_Pangolin_FullScreenAd_adDisplayed",null);
        manager.notifyFullscreenShown();
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.e(PangolinAdManager.TAG, manager.getAdName() + " TTFullScreenVideoAd  onAdVideoBarClick " );
        operatingClipboard.sendEvent("A_Pangolin_FullScreenAd_onAdClicked",null);
        manager.notifyFullscreenClicked();
    }

    /**
     * Closing only notifies the manager; no event is sent here, unlike show and click.
     */
    @Override
    public void onAdClose() {
        Logger.e(PangolinAdManager.TAG, manager.getAdName() + " TTFullScreenVideoAd  onAdClose postion==");
        manager.onFullscreenClosed();
    }

    @Override
    public void onVideoComplete() {
        Logger.e(PangolinAdManager.TAG, manager.getAdName() + " TTFullScreenVideoAd  onVideoComplete");
        // Drops the manager's reference to the played ad once the video finishes, before notifying
        // the video end; close does not clear it.
        manager.fullscreenAd = null;
        manager.notifyFullscreenVideoEnd();
    }

    /**
     * A skip is ignored here; no event or notification is sent.
     */
    @Override
    public void onSkippedVideo() {

    }
}
