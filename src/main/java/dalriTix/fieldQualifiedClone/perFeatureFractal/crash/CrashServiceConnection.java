/*
 * Handles binding to the crash service. Once connected, it wraps the returned binder as
 * ICrashListeningService, stores it in CrashUploader.crashService and registers
 * CrashUploader.sBinder with it. Disconnection is only logged and leaves the stored interface in
 * place.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

final class CrashServiceConnection implements ServiceConnection {
    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(CrashUploader.TAG, "CrashServiceConnection onServiceDisconnected");
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d(CrashUploader.TAG, "CrashServiceConnection onServiceConnected:" + name);
        CrashUploader.crashService = CrashListenerStub.asInterface(service);
        try {
            CrashUploader.crashService.registerListener(CrashUploader.sBinder);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
