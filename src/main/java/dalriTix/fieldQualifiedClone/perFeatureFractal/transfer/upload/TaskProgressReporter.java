package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.ProgressListener;

/**
 * Turns the bytes written into a percent, keeps it on the task and tells the task's listeners.
 */
class TaskProgressReporter implements ProgressListener {
    final UploadTask task;

    TaskProgressReporter(UploadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(long current, long total) {
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        task.progress = percent;
        task.notifyProgress(total, current, percent);
    }
}
