package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target.ViewTarget;

/**
 * Shows the task's last progress on a newly attached target, on the main looper.
 */
class CallbackProgressNotifier implements Runnable {
    final UploadTask task;
    final ViewTarget target;

    CallbackProgressNotifier(UploadTask task, ViewTarget target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public void run() {
        target.postProgress(task.progress);
    }
}
