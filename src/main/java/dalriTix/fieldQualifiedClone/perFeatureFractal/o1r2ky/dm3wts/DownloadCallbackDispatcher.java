/*
 * Receives a task's end result, failure or finished file, through the manager's shared listener
 * and forwards it to the caller's own callback. It first clears the task from the manager's maps
 * and list, then notifies directly for sync tasks or posts to the main thread otherwise.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts;

import dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.callback.FileDownloadCallback;

import java.io.File;

class DownloadCallbackDispatcher implements FileDownloadCallback {

    final DownloadManager manager;

    DownloadCallbackDispatcher(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(DownloadTask task, int errorType, String msg) {
        // Removing rather than reading means a second end event for this task finds null and
        // notifies nobody.
        FileDownloadCallback callback = manager.downloadCallbacks.remove(task);
        manager.progressListeners.remove(task);
        // Same lock download() holds for its duplicate check, so this tag and URL can be queued
        // again afterwards.
        synchronized (manager.downloadTasks) {
            manager.downloadTasks.remove(task);
        }
        if(callback != null) {
            if (task.isSync()) {
                callback.onFailure(task, errorType, msg);
            } else {
                manager.mainHandler.post(new ErrorNotifyTask(this, callback, task, errorType, msg));
            }
        }
    }

    @Override
    public void onFileReceived(DownloadTask task, File file) {
        FileDownloadCallback callback = manager.downloadCallbacks.remove(task);
        manager.progressListeners.remove(task);

        synchronized (manager.downloadTasks) {
            manager.downloadTasks.remove(task);
        }
        if(callback != null) {
            if (task.isSync()) {
                callback.onFileReceived(task, file);
            } else {
                manager.mainHandler.post(new FileReceivedNotifyTask(this, callback, task, file));
            }
        }
    }
}
