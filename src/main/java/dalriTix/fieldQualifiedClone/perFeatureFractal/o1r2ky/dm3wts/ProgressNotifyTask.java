/*
 * Runnable that, on whatever thread runs it, stores the precomputed percentage on the task and
 * then passes the raw current and total byte counts to the progress callback.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts;

import dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.callback.ProgressCallback;

class ProgressNotifyTask implements Runnable {

    final ProgressDispatcher dispatcher;
    final DownloadTask task;
    final int progress;
    final ProgressCallback progressCallback;
    final long current;
    final long totalSize;

    ProgressNotifyTask(ProgressDispatcher dispatcher, DownloadTask task, int progress, ProgressCallback progressCallback, long current, long totalSize) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.progress = progress;
        this.progressCallback = progressCallback;
        this.current = current;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        // Set before the callback so a listener reading the task sees the new percentage.
        task.setProgress(progress);
        progressCallback.onProgress(task, current, totalSize);
    }
}
