/*
 * Turns fullscreen ad event codes into log lines, analytics events and custom events for one
 * IqzoneAdProvider, and on load outcomes into that provider's loading flag. Each case returns
 * after its work, and codes without a case are ignored.
 */
package ad.interstitial;

import android.util.Log;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventCode;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventListener;
import sdk.analytics.tasks.operatingClipboard;

class IqzoneFullscreenListener implements EventListener {
	/**
	 * Provider whose fullscreenLoading flag, logTag and logPrefix() each event uses.
	 */
	final IqzoneAdProvider manager;

	IqzoneFullscreenListener(IqzoneAdProvider manager) {
		this.manager = manager;
	}

	@Override
	public void onEvent(final int eventCode, Object obj) {
		switch (eventCode) {
			// Only the two load outcomes, loaded and failed, clear fullscreenLoading.
			case EventCode.AD_LOADED:
				this.manager.fullscreenLoading = false;
				Log.i(this.manager.logTag, "IQzonead ad loaded");
				operatingClipboard.sendEvent("IQZONE_AD_LOADED", null);
				// The custom events are tagged with the provider's log prefix, so listeners can
				// tell which provider sent them.
				coOveOpti.sendCustomEvent("onFullscreenAdReceive", this.manager.logPrefix());
				return;
			case EventCode.AD_IMPRESSION:
				Log.i(this.manager.logTag, "IQzonead ad impression");
				operatingClipboard.sendEvent("IQZONE_AD_IMPRESSION", null);
				coOveOpti.sendCustomEvent("onFullscreenAdOpen", this.manager.logPrefix());
				return;
			case EventCode.AD_FAILED_TO_LOAD:
				this.manager.fullscreenLoading = false;
				Log.i(this.manager.logTag, "IQzonead AD_FAILED_TO_LOAD");
				operatingClipboard.sendEvent("IQZONE_AD_FAILED_TO_LOAD", null);
				// The failure event passes 0 after the prefix, unlike the other custom events.
				coOveOpti.sendCustomEvent("onFullscreenAdLoadFail", this.manager.logPrefix(), 0);
				return;
			// Video start and completion are only logged and sent to analytics, with no custom
			// event.
			case EventCode.VIDEO_STARTED:
				Log.i(this.manager.logTag, "IQzonead VIDEO_STARTED");
				operatingClipboard.sendEvent("IQZONE_VIDEO_STARTED", null);
				return;
			case EventCode.VIDEO_COMPLETED:
				Log.i(this.manager.logTag, "IQzonead VIDEO_COMPLETED");
				operatingClipboard.sendEvent("IQZONE_VIDEO_COMPLETED", null);
				return;
			case EventCode.AD_DISMISSED:
				Log.i(this.manager.logTag, "IQzonead AD_DISSMISSED");
				operatingClipboard.sendEvent("IQZONE_AD_DISSMISSED", null);
				coOveOpti.sendCustomEvent("onFullscreenAdClose", this.manager.logPrefix());
				return;
			case EventCode.AD_CLICKED:
				Log.i(this.manager.logTag, "IQzonead ad clicked");
				operatingClipboard.sendEvent("IQZONE_AD_CLICKED", null);
				// The click event is sent without the provider prefix.
				coOveOpti.sendCustomEvent("onFullscreenAdClicked");
				return;
			default:
				return;
		}
	}
}
