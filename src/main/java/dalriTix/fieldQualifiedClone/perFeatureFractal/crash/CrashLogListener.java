/*
 * Service-side half of the crash listening interface, used inside CrashLogService. It reports the
 * id of the thread serving the call, and stores the client's binder with a BinderDeathHandler
 * linked to it, so the service is told when the client process dies.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.os.IBinder;
import android.os.RemoteException;

class CrashLogListener extends CrashListenerStub {

    final CrashLogService crashLogService;
    CrashLogListener(CrashLogService crashLogService){
        this.crashLogService = crashLogService;
    }
    @Override
    public int getThreadId() throws RemoteException {
        // Thread ids are longs, and the cast keeps only the low 32 bits.
        return (int) Thread.currentThread().getId();
    }

    @Override
    public void registerListener(IBinder listener) throws RemoteException{
        // 保存客户端传入的binder，并监听其死亡
        crashLogService.clientBinder = listener;
        // linkToDeath throws RemoteException if the client binder is already dead by the time it
        // is registered.
        crashLogService.clientBinder.linkToDeath(new BinderDeathHandler(crashLogService), 0);
    }

}
