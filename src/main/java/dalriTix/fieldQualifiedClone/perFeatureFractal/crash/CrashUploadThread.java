/*
 * Runs CrashUploader.zipAndUpload for the given activity on this separate thread, keeping file and
 * network work off the caller's thread.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.app.Activity;

final class CrashUploadThread extends Thread
{
	final Activity activity;
	CrashUploadThread(Activity activity){
		this.activity = activity;
	}
	@Override
	public void run()
	{
		CrashUploader.zipAndUpload(activity);
	}
}
