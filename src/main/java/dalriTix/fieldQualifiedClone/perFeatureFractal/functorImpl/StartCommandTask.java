package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import android.content.Intent;
import android.util.Log;

/**
 * Calls memo.handleIntent with the intent given at construction, on whatever thread runs this
 * task.
 */
class StartCommandTask implements Runnable {
	final clieMemo memo;
	final Intent intent;
	StartCommandTask(clieMemo clieMemo, Intent intent) {
		this.memo = clieMemo;
		this.intent = intent;
	}

	@Override
	public void run() {
		Log.d(clieMemo.class.getName(), "onStartCommand 1111111111111 ");
		memo.handleIntent(intent);
	}
}
