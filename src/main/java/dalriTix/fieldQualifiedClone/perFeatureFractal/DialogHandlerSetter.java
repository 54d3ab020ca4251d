/*
 * When run, stores a handler id in infGlBrace.handler; infGlBrace.setHandler posts it with
 * coOveOpti.postToGlThread.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

final class DialogHandlerSetter implements Runnable {
    final int handler;

    DialogHandlerSetter(int handler) {
        this.handler = handler;
    }

    public void run() {
        infGlBrace.handler = this.handler;
    }
}
