/*
 * Receives the outcome of an exit request; PlatformManager.exit always passes false.
 */
package dalriTix.controlCo.platform;

public interface ExitCallback {
    void onExitResult(boolean confirmed);
}
