/*
 * Runs one upload on whichever thread calls run(). It may rewrite the file path through a
 * preprocessor, calls the configured Uploader, parses the response with the request's parser or
 * the configured default, and reports success or an error code. Results go through dispatch: by
 * default they are posted to the handler, but an immediate task runs them on the calling thread.
 * The volatile cancelled flag is checked before the upload, after it and after parsing. Every path
 * through run ends by removing the task from its manager.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import android.os.Handler;
import android.os.Looper;

import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.processor.RequestPreProcessor;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.ProgressListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target.ViewTarget;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value.ValueFactory;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value.ValueHolder;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader.Uploader;

import java.io.IOException;

public class UploadTask implements Runnable {

    /**
     * Volatile so that a view swapped in by setCallback on one thread is seen by the runnables
     * that later read it on the handler thread.
     */
    volatile ViewTarget callback;

    UploadRequest request;

    private FileUploadConfiguration config;

    private UploadTaskManager taskManager;

    /**
     * Starts at 0; setCallback replays this value to a newly attached view.
     */
    int progress = 0;

    /**
     * Set by cancel() from any thread and read by checkCancelled and by the error runnable.
     */
    volatile boolean cancelled;

    private Handler handler;

    /**
     * When true, result notifications run inline instead of being posted. uploadSync needs this so
     * the result is stored before getResult is read.
     */
    private boolean immediate = false;

    private ProgressListener progressReporter = new TaskProgressReporter(this);

    public UploadTask(UploadTaskManager taskManager, UploadRequest request, ViewTarget callback,
                       Handler handler) {
        this.taskManager = taskManager;
        // Taken from the manager, so the task uses the same uploader and default parser as the
        // rest of the client.
        config = taskManager.getConfig();
        this.request = request;
        this.callback = callback;
        this.handler = handler;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    public UploadRequest getRequest() {
        return request;
    }

    /**
     * Shows the current progress on the new view at once: directly when already on the main
     * looper, otherwise posted through the handler so the view is touched only on the main thread.
     */
    public void setCallback(ViewTarget callback) {
        this.callback = callback;
        if (callback != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.postProgress(progress);
            } else {
                handler.post(new CallbackProgressNotifier(this, callback));
            }
        }
    }

    @Override
    public void run() {
        // 是否已取消
        if (checkCancelled())
            return;
        // Null options mean no preprocessing and the configured default parser.
        RequestOptions options = request.getOptions();
        // Non-IO exceptions thrown while preprocessing or uploading land in the outer catch as
        // unknownError; exceptions from parsing are caught separately.
        try {
            // 预处理上传文件路径
            if (options != null) {
                RequestPreProcessor processor = options.getPreProcessor();
                // 有预处理器
                if (processor != null) {
                    String filePath = request.getFilePath();
                    String newFile = processor.process(filePath);
                    // The stored path is overwritten, so later attachCallback lookups must match
                    // the processed path, not the original one.
                    request.setFilePath(newFile);
                }
            }

            // A blocking call; an IOException from it becomes ioError, and a cancel during the
            // upload is caught by the check that follows.
            Uploader fileUploader = config.getFileUploader();
            // 真正执行上传
            String response = fileUploader.upload(request, progressReporter);
            // 是否已取消
            if (checkCancelled())
                return;

            // Any exception here, including one from a null default parser or from parser.create,
            // is reported as parseError.
            try {
                ValueFactory parser = null;
                if (options != null) {
                    // 自定义处理器
                    parser = options.getResponseParser();
                }
                if (parser == null) {
                    parser = config.getResponseProcessor();
                }

                ValueHolder parsed = parser.create(response);
                // 是否已取消
                if (checkCancelled())
                    return;
                // An invalid holder is reported as responseError, with its label as the message.
                if (parsed.isValid()) {
                    // 解析成功
                    notifySuccess(parsed);
                } else {
                    // 解析失败
                    notifyError(ErrorCodes.responseError, parsed.getLabel());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 解析错误
                notifyError(ErrorCodes.parseError, e.getMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // IO异常
            notifyError(ErrorCodes.ioError, e.getMessage());
        } catch (Exception e) {
            // 未知异常
            notifyError(ErrorCodes.unknownError, e.getMessage());
        }
    }

    /**
     * Removes the task before notifying, so attachCallback and countByTagPrefix stop seeing it. If
     * cancelled is true when the runnable executes, the listener gets the cancelled code with a
     * null message, whatever errorType was passed.
     */
    private void notifyError(final int errorType, final String errorMsg) {
        removeFromManager();
        dispatch(new Runnable() {
            @Override
            public void run() {
                if (request.getUploadListener() != null) {
                    if (cancelled) {
                        request.getUploadListener().onError(request,
                                ErrorCodes.cancelled, null);
                    } else {
                        request.getUploadListener().onError(request, errorType,
                                errorMsg);
                    }
                }
                // Reads the volatile field once, so the release acts on a single view.
                ViewTarget target = callback;
                releaseCallback(target);
            }
        }, null);
    }


    /**
     * Leaves the manager before the success notifier is dispatched on the default path.
     */
    private void notifySuccess(ValueHolder response) {
        removeFromManager();
        dispatch(new SuccessNotifier(this, response), null);
    }

    /**
     * 通知ui上传进度改变了
     */
    final void notifyProgress(final long totalSize, final long currSize, final int percent) {
        // Skips posting entirely when neither the speed listener nor a view would receive the
        // update.
        if (request.getSpeedListener() == null && callback == null)
            return;
        // The explicit handler means progress is always posted, even for immediate tasks, since
        // dispatch prefers a non-null handler.
        dispatch(new Runnable() {
            @Override
            public void run() {
                if (request.getSpeedListener() != null) {
                    // 速度变化监听
                    request.getSpeedListener().onSpeed(totalSize, currSize, percent);
                }
                ViewTarget target = callback;
                // Only a view that is not cleared and is still tagged with this action is updated,
                // so a reused view now showing another upload keeps its own progress.
                if (target != null && !isCallbackCancelled(target)
                        && !isStaleCallback(target)) {
                    // 进度变化监听
                    target.postProgress(percent);
                }
            }
        }, handler);
    }

    /**
     * Precedence: an explicit handler wins, then an immediate task runs inline, otherwise the task
     * is posted to this task's handler.
     */
    private void dispatch(Runnable task, Handler handler) {
        if (handler != null) {
            handler.post(task);
            return;
        }
        if (immediate) {
            task.run();
        } else {
            this.handler.post(task);
        }
    }

    /**
     * callback is cancelled?
     */
    final boolean isCallbackCancelled(ViewTarget callback) {
        return callback.isCleared();
    }

    /**
     * callback is older?
     */
    final boolean isStaleCallback(ViewTarget callback) {
        String tag = taskManager.getTag(callback);
        // A view with no registered tag gets null here, which fails the equals check and so counts
        // as stale.
        return !request.getAction().equals(tag);
    }

    /**
     * release the callback's tag if it is cleared or still belongs to this task
     */
    final void releaseCallback(ViewTarget callback) {
        // A cleared view always has its tag removed; a live view only when its tag still names
        // this action, so a view rebound to another upload keeps its tag.
        if (callback != null) {
            if (isCallbackCancelled(callback)) {
                taskManager.unregisterTag(callback);
            } else if (!isStaleCallback(callback)) {
                taskManager.unregisterTag(callback);
            }
        }
    }

    /**
     * remove from manager
     */
    private void removeFromManager() {
        taskManager.removeTask(this);
    }

    /**
     * check is cancelled
     *
     * @return yes return true
     */
    private boolean checkCancelled() {
        // Cancellation goes through notifyError, so a cancelled task also leaves the manager and
        // releases its view.
        if (cancelled) {
            notifyError(ErrorCodes.cancelled, null);
            return true;
        }
        return false;
    }

    /**
     * cancel
     */
    public void cancel() {
        // The flag is set before the uploader is asked to stop, so the post-upload check in run
        // sees it.
        this.cancelled = true;
        config.getFileUploader().cancel(request);
    }

}
