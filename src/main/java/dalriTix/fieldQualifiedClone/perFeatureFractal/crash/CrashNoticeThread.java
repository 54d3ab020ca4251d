/*
 * Thread that prepares a Looper, logs an exit notice and then enters the loop, so it stays alive
 * handling messages until that looper is quit.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.os.Looper;

import dalriTix.controlCo.util.log.Logger;

class CrashNoticeThread extends Thread
{
	final CrashHandler crashHandler;
	CrashNoticeThread(CrashHandler crashHandler){
		this.crashHandler = crashHandler;
	}
	@Override
	public void run()
	{
		Looper.prepare();
		
		Logger.log("crash...." , "The application will exit!");

		Looper.loop();
	}
}
