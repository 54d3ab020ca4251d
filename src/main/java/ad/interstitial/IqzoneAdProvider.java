/*
 * Adapter whose load, show, readiness and init hooks are all empty or return false. Its one
 * working path ties a postitial object, held by the SdkApplication behind the activity from
 * coOveOpti.getActivity(), to the adapter's lifecycle. attach caches that application and, for
 * slot 1, registers an IqzoneFullscreenListener on the EventBus singleton. attachAd then hands the
 * activity to the postitial and sets attached, and detach removes the listener and tells the
 * postitial it is detached. attachAd depends on attach having run first, because adApplication
 * stays null until then.
 */
package ad.interstitial;

import android.app.Activity;
import android.util.Log;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.SdkApplication;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventBus;

public class IqzoneAdProvider extends AdAdapterBase {
    private final String platformName = "IQzone";
    public final String logTag = IqzoneAdProvider.class.getName();
    private static final long loadTimeoutMs = 60000;
    private long lastLoadTime = 0;
    public SdkApplication adApplication;

    /**
     * One listener per adapter, built with this adapter, so the instance registered in attach is
     * the same one that detach removes.
     */
    private EventListener listener = new IqzoneFullscreenListener(this);

    /**
     * adSlot, adPlatform and a fresh AdKeyConfig are all set before initConfig(activity) runs, so
     * they are already in place during that call.
     */
    public IqzoneAdProvider(Activity activity, int adSlot) {
        this.adSlot = adSlot;
        this.adPlatform = platformName;

        keyConfig = new AdKeyConfig();
        initConfig(activity);
    }

    @Override
    protected void initSdk() {

    }

    @Override
    protected boolean initFullscreenAd(Activity activity) {
        return false;
    }


    @Override
    protected boolean initVideoAd(Activity activity) {
        return false;
    }

    @Override
    protected boolean initStartScreenAd(Activity activity) {
        return false;
    }


    @Override
    public void onRefresh() {

    }

    @Override
    protected boolean initBannerAd(Activity activity) {
        return false;
    }

    @Override
    protected void loadBanner() {

    }

    @Override
    protected void loadFullscreen() {

    }

    @Override
    protected void loadVideoAd() {

    }

    @Override
    protected void loadBannerAd() {

    }

    @Override
    public void showBanner() {

    }

    @Override
    protected void showFullscreen() {

    }

    @Override
    protected void showRewardVideoAd() {

    }


    @Override
    public boolean isBannerReady() {
        return false;
    }

    @Override
    public boolean isFullscreenReady() {
        return false;
    }

    @Override
    public boolean isVideoReady() {
        return false;
    }

    @Override
    public void attachAd() {
        // All three must be non-null: the application cached by attach(), its postitial, and the
        // top activity. Otherwise this only logs, and attached keeps its previous value.
        if (adApplication != null && adApplication.postitial != null && coOveOpti.getActivity() != null) {
            adApplication.postitial.onAttached(coOveOpti.getActivity());
            attached = true;
        } else {
            Log.i(logTag, "postitial:" + adApplication + ",myActivity:" + coOveOpti.getActivity() + "," + "loading:");
        }
    }

    @Override
    public void attach() {
        if (coOveOpti.getActivity() != null) {
            // The cast expects the application object to be an SdkApplication; any other
            // Application subclass throws ClassCastException here.
            adApplication = (SdkApplication) coOveOpti.getActivity().getApplication();
        }
        // The listener is registered even when no top activity was found. The five slots share the
        // one postitial, so only slot 1 relays its events: each reaches the game once.
        if (adSlot == 1) {
            EventBus.getInstance().register(listener);
        }
    }

    @Override
    public void detach() {
        // Removal runs for every slot, including slots that never registered in attach. The
        // postitial is detached only if attach cached an application that holds one; otherwise
        // this just logs.
        EventBus.getInstance().removeListener(listener);
        if (adApplication != null && adApplication.postitial != null) {
            adApplication.postitial.onDetached();
        } else {
            Log.i(logTag, "postitial:" + adApplication);
        }

    }

    @Override
    public void onPause() {

    }

    @Override
    public Object getAdView() {
        return null;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDestroy() {

    }
}
