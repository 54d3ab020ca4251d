package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Runs enumFieldLit.init on whatever thread executes this task.
 */
final class InitAdDataTask implements Runnable {

    @Override
    public void run() {
        enumFieldLit.assoInte();
    }
}
