/*
 * Client-side binder proxy for the crash listening service. Each call writes the interface token
 * and its arguments into a Parcel and sends it with transact, using the stub's transaction code.
 * It then reads back any remote exception and, where there is one, the result. The descriptor
 * string written here must match the one the receiving side expects.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class CrashListenerProxy implements ICrashListeningService
{
    private IBinder mRemote;

    CrashListenerProxy(IBinder remote)
    {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder()
    {
        return mRemote;
    }

    public String getInterfaceDescriptor()
    {
        return "com.engine.helper.crash.ICrashListeningService";
    }

    @Override
    public int getThreadId() throws RemoteException
    {
        // Both parcels come from the shared pool, and each path returns them in the finally block,
        // including when transact throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try
        {
            _data.writeInterfaceToken("com.engine.helper.crash.ICrashListeningService");
            mRemote.transact(CrashListenerStub.TRANSACTION_getThreadId, _data, _reply, 0);
            // readException rethrows an exception the remote side wrote into the reply, and it
            // must run before the int is read, because that header comes first in the reply.
            _reply.readException();
            _result = _reply.readInt();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public void registerListener(IBinder listener) throws RemoteException
    {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.engine.helper.crash.ICrashListeningService");
            _data.writeStrongBinder(listener);
            mRemote.transact(CrashListenerStub.TRANSACTION_registerListener, _data, _reply, 0);
            _reply.readException();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }
}
