/*
 * Posts each start command to the main looper as a StartCommandTask and returns at once.
 * handleIntent turns one intent into one notification whose tap opens the app's launch activity.
 * The Messenger binding, when configured, is made in onCreate and released in onDestroy, and
 * sendToService sends only while serviceMessenger is non-null.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.functorImpl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.simplecreator.app.simple_gp.R;

import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

/**
 * Started by a push alarm (PushBootReceiver.scheduleAlarm): shows the notification with the
 * extras id, title and message; behavior is given as the notification's defaults (sound, vibrate,
 * lights). While it runs it binds the Messenger service named by the config
 * "pushMessengerService" ("package/class"), if one is set.
 */
public class clieMemo extends Service {

	private static final String CHANNEL_ID = "push";

	Messenger serviceMessenger;

	private MessengerConnection connection;

	public clieMemo() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		String name = tagAs.getConfig("pushMessengerService", this);
		// unflattenFromString gives null for text without a slash, so a malformed name skips
		// binding just as a missing one does.
		ComponentName component = name == null ? null : ComponentName.unflattenFromString(name);
		if (component != null) {
			// connection stays null when nothing is bound, which is how onDestroy knows to skip
			// unbindService.
			connection = new MessengerConnection(this);
			bindService(new Intent().setComponent(component), connection, Context.BIND_AUTO_CREATE);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Handler(Looper.getMainLooper()).post(new StartCommandTask(this, intent));
		// Not sticky: a killed service is not recreated to redeliver the intent.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		if (connection != null) {
			unbindService(connection);
		}
		super.onDestroy();
	}

	/** Sends arg1 = code and {key: value} to the bound service; its reply goes to ReplyHandler. */
	void sendToService(int code, String key, String value) {
		if (serviceMessenger == null) {
			return;
		}
		Message msg = Message.obtain();
		msg.arg1 = code;
		Bundle data = new Bundle();
		data.putString(key, value);
		msg.setData(data);
		// Each message gets its own reply Messenger over a new ReplyHandler.
		msg.replyTo = new Messenger(new ReplyHandler(this));
		// A RemoteException, such as from a dead bound process, is logged and the message is
		// dropped.
		try {
			serviceMessenger.send(msg);
		} catch (RemoteException e) {
			Log.w(clieMemo.class.getName(), "sendToService failed", e);
		}
	}

	void onMessengerConnected() {
		Log.d(clieMemo.class.getName(), "messenger connected");
	}

	void handleIntent(Intent intent) {
		// The id, 0 when absent, keys both the notification and the PendingIntent, so a repeated
		// id replaces the earlier notification and updates its tap intent.
		int id = intent.getIntExtra("id", 0);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// Channels exist from API 26; creating the same channel id again does not fail.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		// A behavior of 0 sets no default sound, vibration or lights; auto-cancel removes the
		// notification once it is tapped.
		builder.setSmallIcon(R.drawable.push_icon)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(intent.getStringExtra("message"))
				.setDefaults(intent.getIntExtra("behavior", 0))
				.setAutoCancel(true);
		Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (open != null) {
			builder.setContentIntent(PendingIntent.getActivity(this, id, open,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		manager.notify(id, builder.build());
	}
}
