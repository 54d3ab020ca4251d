/*
 * Turns ad SDK listener callbacks into app-wide events. The SDK calls these methods, and each one
 * forwards its outcome through the shared EventBus singleton, so bus subscribers learn of ad
 * loads, impressions, failures, clicks, dismissals and video progress. The only state is the
 * application passed in at construction.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents;

import android.util.Log;

import com.iqzone.android.AdEventsListener;

import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventBus;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventCode;

/**
 * Each callback logs under the application's tag and sends its own fixed event code, 1 to 7,
 * with a null payload.
 */
class AdEventForwarder implements AdEventsListener
{
	/**
	 * Read only for its TAG, so every log line from these callbacks carries the application's tag.
	 */
	final SdkApplication application;
	
	AdEventForwarder(SdkApplication application)
	{
		this.application = application;
	}
	
	@Override
	public void adLoaded()
	{
		// Logging comes before the send, so the entry is written even if event dispatch throws.
		Log.i(application.TAG, "adLoaded");
		EventBus.getInstance().sendEvent(EventCode.AD_LOADED, null);
	}

	
	@Override
	public void adImpression()
	{
		Log.i(application.TAG, "adImpression");
		EventBus.getInstance().sendEvent(EventCode.AD_IMPRESSION, null);
	}

	@Override
	public void adFailedToLoad()
	{
		Log.i(application.TAG, "adFailedToLoad");
		EventBus.getInstance().sendEvent(EventCode.AD_FAILED_TO_LOAD, null);
	}

	@Override
	public void videoStarted()
	{
		Log.i(application.TAG, "videoStarted");
		EventBus.getInstance().sendEvent(EventCode.VIDEO_STARTED, null);
	}

	@Override
	public void videoCompleted(boolean watched)
	{
		Log.i(application.TAG, "videoCompleted");
		// A completion reported as not watched is logged but sends no event, so VIDEO_COMPLETED
		// subscribers hear only of watched videos.
		if(watched)
		{
			EventBus.getInstance().sendEvent(EventCode.VIDEO_COMPLETED, null);
		}
	}

	@Override
	public void adDismissed()
	{
		Log.i(application.TAG, "adDismissed");
		EventBus.getInstance().sendEvent(EventCode.AD_DISMISSED, null);
	}

	@Override
	public void adClicked()
	{
		Log.i(application.TAG, "adClicked");
		EventBus.getInstance().sendEvent(EventCode.AD_CLICKED, null);
	}
}
