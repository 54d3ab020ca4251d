/*
 * Receives calls on the service side of the crash-listening Binder interface. It answers the
 * interface query, a thread-id request and a listener registration by reading arguments from the
 * incoming Parcel and writing results to the reply. asInterface turns any IBinder into a callable
 * ICrashListeningService. The concrete subclass supplies getThreadId and registerListener.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CrashListenerStub extends Binder implements ICrashListeningService {

    public CrashListenerStub() {
        // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
        // return it directly when caller and service share a process.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an ICrashListeningService interface,
     * generating a proxy if needed.
     */
    public static ICrashListeningService asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = (obj.queryLocalInterface(DESCRIPTOR));
        if (((iin != null) && (iin instanceof ICrashListeningService))) {
            return ((ICrashListeningService) iin);
        }
        // A binder from another process has no local interface, so it is wrapped in a proxy that
        // sends transactions across.
        return new CrashListenerProxy(obj);
    }

    /**
     * Codes count up from FIRST_CALL_TRANSACTION, so getThreadId is FIRST_CALL_TRANSACTION and
     * registerListener is the next one; the sending side has to use the same numbers.
     */
    static final int TRANSACTION_getThreadId = (IBinder.FIRST_CALL_TRANSACTION + 0);

    static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION + 1);

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_getThreadId: {
                // enforceInterface checks that the caller wrote the same descriptor token and
                // throws on a mismatch instead of dispatching.
                data.enforceInterface(DESCRIPTOR);
                int threadId = this.getThreadId();
                reply.writeNoException();
                reply.writeInt(threadId);
                return true;
            }
            case TRANSACTION_registerListener: {
                data.enforceInterface(DESCRIPTOR);
                IBinder binder;
                binder = data.readStrongBinder();
                this.registerListener(binder);
                reply.writeNoException();
                return true;
            }
        }
        // Any other code goes to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }


    @Override
    public IBinder asBinder() {
        return this;
    }

    private static final String DESCRIPTOR = "com.engine.helper.crash.ICrashListeningService";
}
