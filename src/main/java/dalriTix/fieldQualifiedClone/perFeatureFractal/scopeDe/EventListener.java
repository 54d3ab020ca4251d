/*
 * Callback that EventBus calls on the main thread with each event's code and payload.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe;

public interface EventListener {
    void onEvent(int eventCode,Object obj);
}
