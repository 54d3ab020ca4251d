package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Runs AdProtocolBase.init on whatever thread executes this task.
 */
final class InitAdDataTask implements Runnable {

    @Override
    public void run() {
        AdProtocolBase.assoInte();
    }
}
