/*
 * Runnable that passes one stored progress value to a view target's postProgress when run, for
 * posting through a handler.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target.ViewTarget;

class PostProgressTask implements Runnable {
    final DownloadTask task;
    final ViewTarget target;
    final int progress;

    PostProgressTask(DownloadTask task, ViewTarget target, int progress) {
        this.task = task;
        this.target = target;
        this.progress = progress;
    }

    @Override
    public void run() {
       target.postProgress(progress);
    }
}
