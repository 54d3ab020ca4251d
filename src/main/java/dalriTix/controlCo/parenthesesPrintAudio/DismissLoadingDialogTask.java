package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Dismisses the loading dialog on whatever thread executes this task.
 */
final class DismissLoadingDialogTask implements Runnable {

    @Override
    public void run() {
        AdProtocolBase.assoInte();
    }
}
