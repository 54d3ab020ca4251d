package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Runs AdServerConfig.init on whatever thread executes this task.
 */
final class InitAdDataTask implements Runnable {

    @Override
    public void run() {
        AdServerConfig.init();
    }
}
