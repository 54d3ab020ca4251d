package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.SpeedListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.UploadListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target.ViewTarget;

import java.util.Map;

/**
 * Process-wide entry point; init must be called before any upload.
 */
public class UploadClient {

    private UploadTaskManager taskManager;
    private FileUploadConfiguration config;
    private Handler handler = new Handler(Looper.getMainLooper());

    private static volatile UploadClient instance;

    /**
     * Double-checked locking depends on instance being volatile.
     */
    public static UploadClient getInstance() {
        if (instance == null) {
            synchronized (UploadClient.class) {
                if (instance == null) {
                    instance = new UploadClient();
                }
            }
        }
        return instance;
    }

    private UploadClient() {

    }

    /**
     * Calling again replaces the config and creates a new task manager; tasks in the old manager
     * are no longer tracked here.
     */
    public synchronized void init(FileUploadConfiguration config) {
        if (config == null) {
            throw new IllegalArgumentException("FileUploadConfiguration can not be null.");
        }
        this.config = config;
        taskManager = new UploadTaskManager(config);
    }


    private void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException("Please call init() before use.");
        }
    }

    public void upload(Map<String, String> extras, String action, String filePath, String mimeType, String url, UploadListener listener) {
        upload(extras, action, filePath, mimeType, url, listener, null);
    }

    public void upload(Map<String, String> extras, String action, String filePath, String mimeType, String url, UploadListener listener, RequestOptions options) {
        upload(extras, action, filePath, mimeType, url, listener, null, options);
    }

    public void upload(Map<String, String> extras, String action, String filePath, String mimeType, String url, UploadListener listener, SpeedListener speedListener, RequestOptions options) {
        upload(null, extras, action, filePath, mimeType, url, listener, speedListener, options);
    }

    public void upload(ViewTarget callback, Map<String, String> extras, String action, String filePath, String mimeType, String url, UploadListener listener, RequestOptions options) {
        upload(callback, extras, action, filePath, mimeType, url, listener, null, options);
    }

    /**
     * 异步上传使用这个
     *
     * @param callback      通知ui的回调类
     * @param extras        上传附加数据
     * @param action        upload id, also its tag (not the address)
     * @param filePath      上传文件路径
     * @param mimeType      MIME type of the file
     * @param url           upload address (URL)
     * @param listener      上传结果回调
     * @param speedListener 速度回调
     * @param options       请求选项
     */
    public void upload(ViewTarget callback, Map<String, String> extras, String action, String filePath, String mimeType, String url, UploadListener listener, SpeedListener speedListener, RequestOptions options) {
        // If the client is not initialized, or anything else throws, the listener gets an
        // unknownError with no request.
        try {
            checkInitialized();
            // 记录回调对应的上传action
            if (callback != null) {
                // Registering first makes this action current for the view, so an older task still
                // posting to it now sees it as stale.
                taskManager.registerTag(callback, action);
            }

            // If the same action and path are already running, this callback joins that task; no
            // new upload starts, and this call's listener and options are unused.
            if (attachRunningCallback(action, filePath, callback)) {
                return;
            }
            // 每次上传都new一个请求类
            UploadRequest request = createRequest(extras, action, filePath, mimeType, url, listener, speedListener, options);
            // 每次上传都new一个上传任务
            UploadTask task = new UploadTask(taskManager, request, callback, handler);
            // 线程池去执行上传
            taskManager.enqueue(task);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(null, ErrorCodes.unknownError, e.getMessage());
            }
        }
    }

    public Object uploadSync(Map<String, String> extras, String action, String filePath, String mimeType, String url) {
        return uploadSync(extras, action, filePath, mimeType, url, null);
    }

    public Object uploadSync(Map<String, String> extras, String action, String filePath, String mimeType, String url, RequestOptions options) {
        return uploadSync(null, extras, action, filePath, mimeType, url, options);
    }

    public Object uploadSync(ViewTarget callback, Map<String, String> extras, String action, String filePath, String mimeType, String url, RequestOptions options) {
        return uploadSync(callback, extras, action, filePath, mimeType, url, null, options);
    }

    /**
     * 同步上传使用这个，结果直接返回，不通过回调
     *
     * @param callback      通知ui的回调类
     * @param extras        上传的附加数据
     * @param action        upload id, also its tag (not the address)
     * @param filePath      上传文件路径
     * @param mimeType      MIME type of the file
     * @param url           upload address (URL)
     * @param speedListener 速度回调
     * @param options       请求选项
     * @return 同步上传的解析结果
     */
    public Object uploadSync(ViewTarget callback, Map<String, String> extras, String action, String filePath, String mimeType, String url, SpeedListener speedListener, RequestOptions options) {
        // Unlike the async upload, this throws IllegalStateException when the client is not
        // initialized.
        checkInitialized();
        if (callback != null) {
            taskManager.registerTag(callback, action);
        }
        SyncResultCallback resultCallback = new SyncResultCallback(this);
        // 每次上传都new一个请求类
        UploadRequest request = createRequest(extras, action, filePath, mimeType, url, resultCallback, speedListener, options);
        // 每次上传都new一个上传任务
        UploadTask task = new UploadTask(taskManager, request, callback, handler);
        // Blocks the calling thread for the whole upload; progress is still posted to the main
        // handler.
        task.setImmediate(true);
        task.run();
        // Null unless onSuccess was called, because SyncResultCallback ignores onError.
        return resultCallback.getResult();
    }

    /**
     * 创建请求类
     *
     * @param extras        上传的附加数据
     * @param action        upload id, also its tag (not the address)
     * @param filePath      本地文件地址
     * @param mimeType      MIME type of the file
     * @param url           upload address (URL)
     * @param listener      上传回调
     * @param speedListener 上传速度回调
     * @param options       请求选项
     * @return 请求类
     */
    private UploadRequest createRequest(Map<String, String> extras, String action, String filePath,
                                        String mimeType, String url, UploadListener listener,
                                        SpeedListener speedListener, RequestOptions options) {
        return new UploadRequest(extras, action, filePath, mimeType,
                url, listener, speedListener, options);
    }

    /**
     * 如果可以，将回调依附到已运行的任务上
     *
     * @param action   upload id
     * @param filePath 上传文件路径
     * @param callback 通知ui的回调类
     * @return yes return true
     */
    private boolean attachRunningCallback(String action,
                                          String filePath, ViewTarget callback) {
        return taskManager.attachCallback(action, filePath, callback);
    }

    /**
     * A null or empty prefix counts all running tasks.
     */
    public int countByTagPrefix(String tagPrefix) {
        return taskManager.countByTagPrefix(tagPrefix);
    }

    /**
     * When no running task matches, the callback's view is set to GONE and no tag is registered.
     */
    public void updateCallback(String action, String filePath, ViewTarget callback) {
        if (callback == null)
            return;
        if (!taskManager.attachCallback(action, filePath, callback)) {
            callback.setVisibility(View.GONE);
        } else {
            taskManager.registerTag(callback, action);
        }
    }

    /**
     * When no running task matches, the caller's progress value is shown instead.
     */
    public void updateCallback(String action, String filePath, ViewTarget callback, int progress) {
        if (callback == null)
            return;
        if (!taskManager.attachCallback(action, filePath, callback)) {
            callback.postProgress(progress);
        } else {
            taskManager.registerTag(callback, action);
        }
    }

}
