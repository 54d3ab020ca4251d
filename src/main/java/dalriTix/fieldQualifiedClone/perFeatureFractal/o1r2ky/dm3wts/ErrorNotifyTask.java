/*
 * Carries one failure report for later delivery: it holds the caller's callback, task, error type
 * and message, and on run passes them unchanged to onFailure.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts;

import dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.callback.FileDownloadCallback;

class ErrorNotifyTask implements Runnable {

    final DownloadCallbackDispatcher dispatcher;
    final FileDownloadCallback callback;
    final DownloadTask task;
    final int errorType;
    final String msg;

    ErrorNotifyTask(DownloadCallbackDispatcher dispatcher, FileDownloadCallback callback, DownloadTask task, int errorType, String msg) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.task = task;
        this.errorType = errorType;
        this.msg = msg;
    }

    @Override
    public void run() {
        callback.onFailure(task, errorType, msg);
    }
}
