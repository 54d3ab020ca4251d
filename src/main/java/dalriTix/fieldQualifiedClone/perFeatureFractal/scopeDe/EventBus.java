/*
 * Delivers integer-coded events with an optional payload to registered listeners on the main
 * thread. sendEvent posts a Message to a Handler bound to the main Looper, and HandlerCallback
 * later passes it to every listener in the shared listeners list. The single instance comes from
 * InstanceHolder. Registration rejects null and duplicate listeners.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private Handler handler;


    private static final String TAG = "oy0un";

    List<EventListener> listeners;

    EventBus() {
        // handler is always null when the constructor runs, so each instance creates exactly one
        // Handler here.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new HandlerCallback(this));
        }
    }

    public static EventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void sendEvent(int eventCode, Object obj) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = eventCode;
            message.obj = obj;
            handler.sendMessage(message);
        } else {
            Log.e(TAG, "handler is null ,not init yet");
        }
    }

    public boolean register(EventListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener == null) {
            Log.i(TAG, "deliver a null value,that is invalid");
            return false;
        }
        // contains compares with equals, so an equal listener is refused and each listener is
        // called once per event.
        if (listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    public boolean removeListener(EventListener listener){
        if(listener!=null&&listeners!=null){
            return  listeners.remove(listener);
        }
        return false;
    }
}
