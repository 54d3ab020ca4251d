/*
 * Binder interface implemented both by the client proxy and by the service-side stub. One call
 * hands over a listener binder, and the other returns a thread id from the service side.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICrashListeningService extends IInterface
{
    /**
     * 注册一个监听程序对象
     *
     * @param listener 监听器
     */
    public void registerListener(IBinder listener) throws RemoteException;

    /**
     * 返回服务端当前线程ID
     */
    public int getThreadId() throws RemoteException;
}
