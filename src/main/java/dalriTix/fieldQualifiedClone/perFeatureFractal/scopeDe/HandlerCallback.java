/*
 * Runs on the main thread for each message EventBus posts and passes its what and obj to every
 * listener registered at that moment.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

 class HandlerCallback implements Handler.Callback {
    final  EventBus eventBus;

    HandlerCallback(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if(eventBus.listeners!=null&&!eventBus.listeners.isEmpty()){
            // A copy is iterated, so a listener may register or remove listeners inside onEvent.
            for (Iterator<EventListener> iterator = new ArrayList<>(eventBus.listeners).iterator(); iterator.hasNext();) {
                EventListener eventListener = iterator.next();
                eventListener.onEvent(msg.what, msg.obj);

            }
        }
        // Returning false lets the Handler go on to its own handleMessage, which does nothing
        // because EventBus uses a plain Handler.
        return false;
    }

}
