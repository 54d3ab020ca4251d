package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import android.content.Intent;
import android.util.Log;

/**
 * Calls pushService.handleIntent with the intent given at construction, on whatever thread runs
 * this task.
 */
class StartCommandTask implements Runnable {
	final clieMemo pushService;
	final Intent intent;
	StartCommandTask(clieMemo service, Intent intent) {
		this.pushService = service;
		this.intent = intent;
	}

	@Override
	public void run() {
		Log.d(clieMemo.class.getName(), "onStartCommand 1111111111111 ");
		pushService.handleIntent(intent);
	}
}
