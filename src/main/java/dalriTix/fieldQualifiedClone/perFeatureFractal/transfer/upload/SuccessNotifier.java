/*
 * Runs once a task's answer is parsed. The request's listener gets onSuccess with the holder's
 * value, or onError with ErrorCodes.cancelled and no value when the task was cancelled meanwhile.
 * Either way, and even with no listener, the task's callback is released afterwards.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value.ValueHolder;

/**
 * Hands the parsed answer to the request's listener (or reports a cancel) and releases the target.
 */
class SuccessNotifier implements Runnable {
    final UploadTask task;
    final ValueHolder holder;

    SuccessNotifier(UploadTask task, ValueHolder holder) {
        this.task = task;
        this.holder = holder;
    }

    @Override
    public void run() {
        UploadRequest request = task.request;
        if (request.getUploadListener() != null) {
            if (task.cancelled) {
                request.getUploadListener().onError(request, ErrorCodes.cancelled, null);
            } else {
                request.getUploadListener().onSuccess(request, holder.value);
            }
        }
        task.releaseCallback(task.callback);
    }
}
