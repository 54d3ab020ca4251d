/*
 * Sets AdProtocolBase.videoLoadReady to enable. Only when enabling does it also store weight as
 * the default weight, so disabling keeps the previous default.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

final class SetAdEnableTask implements Runnable {
    final boolean enable;
    final int weight;

    SetAdEnableTask(boolean enable, int weight) {
        this.enable = enable;
        this.weight = weight;
    }

    @Override
    public void run() {
        AdProtocolBase.videoLoadReady = enable;
        if (!enable) {
            return;
        }
        AdProtocolBase.defaultWeight = weight;
    }

}
