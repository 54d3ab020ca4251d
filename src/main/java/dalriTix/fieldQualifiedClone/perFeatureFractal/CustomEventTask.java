package dalriTix.fieldQualifiedClone.perFeatureFractal;

/**
 * Passes a custom event name and value to coOveOpti.cloPorProtocol.
 */
final class CustomEventTask implements Runnable {
    final String sCustomEventType;
    final int iEventValue;

    CustomEventTask(String str, int i) {
        this.sCustomEventType = str;
        this.iEventValue = i;
    }

    public void run() {
        coOveOpti.cloPorProtocol(this.sCustomEventType, this.iEventValue);
    }
}
