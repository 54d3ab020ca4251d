package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** The Pangolin download listener of one manager; the SDK calls none of its members here. */
class PangolinDownloadListener implements TTAppDownloadListener {
    final PangolinAdManager manager;

    PangolinDownloadListener(PangolinAdManager manager) {
        this.manager = manager;
    }
}
