/*
 * Converts a task's byte counts to a percentage and posts both to its registered progress callback
 * on the main thread, skipping tasks without one.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts;

import dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.callback.ProgressCallback;

class ProgressDispatcher implements ProgressCallback {

    final DownloadManager manager;

    ProgressDispatcher(DownloadManager manager) {
        this.manager = manager;
    }


    @Override
    public void onProgress(DownloadTask task, long current, long totalSize) {

     ProgressCallback progressCallback = manager.progressListeners.get(task);

        if(progressCallback == null) {
            return;
        }

        // E.g. 512 of 2048 gives 25; a zero total divides by 1 instead.
        int progress = (int) (((float) current / (totalSize == 0 ? 1 : totalSize)) * 100);
        manager.mainHandler.post(new ProgressNotifyTask(this, task, progress, progressCallback, current, totalSize));
    }
}
