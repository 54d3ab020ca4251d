/*
 * Static hooks for activity start, creation and destruction. All three have empty bodies, so
 * calling them has no effect.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.app.Activity;
import android.os.Bundle;

public class CrashReporter
{
	private static final String TAG = "tbnxrz0fau";

	public static void start(Activity activity, Bundle savedInstanceState)
	{
	}

	public static void onActivityDestroyed(Activity activity)
	{
	}

	public static void onActivityCreated(Activity activity)
	{
	}
}
