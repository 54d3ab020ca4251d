/*
 * A Runnable whose run method does nothing, for use where a task is required.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

final class NoOpTask implements Runnable {
    @Override
    public void run() {
    }
}
