/*
 * Holds an event name and integer value until run, so the forwarding call happens on whichever
 * thread executes this Runnable.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

/**
 * Passes a custom event name and value to coOveOpti.cloPorProtocol.
 */
final class CustomEventTask implements Runnable {
    final String sCustomEventType;
    final int iEventValue;

    CustomEventTask(String customEventType, int value) {
        this.sCustomEventType = customEventType;
        this.iEventValue = value;
    }

    public void run() {
        coOveOpti.cloPorProtocol(this.sCustomEventType, this.iEventValue);
    }
}
