/*
 * Bridges the binding callbacks to the clieMemo it was built with: on connect it wraps the binder
 * in a Messenger, stores it there, sends a code-1000 request and then calls onMessengerConnected;
 * on disconnect it clears that Messenger.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

class MessengerConnection implements ServiceConnection {
	final clieMemo pushService;
	MessengerConnection(clieMemo service) {
		pushService = service;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Log.d(clieMemo.class.getName(), "onServiceConnected");
		pushService.serviceMessenger = new Messenger(service);
		pushService.sendToService(1000, "sevenpushnum", null);
		pushService.onMessengerConnected();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		Log.d(clieMemo.class.getName(), "onServiceDisconnected");
		pushService.serviceMessenger = null;
	}
}
