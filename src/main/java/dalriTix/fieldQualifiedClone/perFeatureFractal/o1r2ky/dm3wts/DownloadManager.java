/*
 * Single app-wide entry point that queues file downloads on the configured executor or runs them
 * on the caller's thread. Async downloads are deduplicated by tag and URL, written to a fresh file
 * under the configured directory, and report to two shared dispatchers that look up per-task
 * caller callbacks in the maps kept here. init must supply a configuration before any download or
 * bind call, or checkConfiguration throws.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.callback.FileDownloadCallback;
import dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.callback.ProgressCallback;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target.ViewTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static DownloadManager instance;

    /**
     * Live async tasks; every read and change here and in the dispatcher locks this list itself.
     */
    List<DownloadTask> downloadTasks = new ArrayList<>();
    /**
     * Caller callbacks per task, found and removed by the internal dispatchers.
     */
    Map<DownloadTask, FileDownloadCallback> downloadCallbacks;
    Map<DownloadTask, ProgressCallback> progressListeners;
    Handler mainHandler;
    /**
     * View target id to the tag of its download.
     */
    private Map<Integer, String> tags;
    private DownloadConfiguration configuration;
    private FileDownloadCallback internalListener;
    private ProgressCallback internalProgressListener;
    private Context appContext;

    /**
     * Built from the first context passed; later calls ignore their argument, and only the
     * application context is stored.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if(instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    private DownloadManager(Context context) {
        downloadCallbacks = Collections.synchronizedMap(new HashMap<>());
        progressListeners = Collections.synchronizedMap(new HashMap<>());
        mainHandler = new Handler(Looper.getMainLooper());
        tags = Collections.synchronizedMap(new HashMap<>());
        internalListener = new DownloadCallbackDispatcher(this);
        internalProgressListener = new ProgressDispatcher(this);
        appContext = context.getApplicationContext();
    }

    /**
     * May be called again to replace the configuration; null is rejected.
     */
    public synchronized void init(DownloadConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("DownloadConfiguration can not be null.");
        }
        this.configuration = configuration;
    }

    private void checkConfiguration() {
        if (configuration == null) throw new IllegalStateException("Please call init() before use.");

    }


    /**
     * Linear scan, called only under the downloadTasks lock; a null tag matches entries whose tag
     * equals the empty string.
     */
    private boolean isTaskExists(String tag, String url) {
        if (tag == null) tag = "";
        for (DownloadTask dt : downloadTasks) {
            DownloadInfo downloadInfo = dt.getDownloadInfo();
            if (tag.equals(downloadInfo.getTag())) {
                if (url.equals(downloadInfo.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void download(int type, String tag, String url, FileDownloadCallback callback) {
        download(type, tag, url, callback, null);
    }

    public void download(int type, String tag, String url, FileDownloadCallback callback, ProgressCallback progressCallback) {
        download(type, tag, url, null, callback, progressCallback);
    }

    public void download(int type, String tag, String url, ViewTarget target, FileDownloadCallback callback, ProgressCallback progressCallback) {
        checkConfiguration();
        // Check and add share one lock, so two calls with the same tag and URL cannot both create
        // a task; the duplicate returns silently without registering its callbacks.
        synchronized (downloadTasks) {
            if(isTaskExists(tag, url)) {
                return;
            }
            // 创建文件
            File targetFile = createTargetFile(url, type);
            // The task reports to the shared dispatchers, which find the caller's callbacks in the
            // maps filled below.
            DownloadInfo downloadInfo = new DownloadInfo(tag, url, targetFile, internalListener, internalProgressListener);
            DownloadTask task = new DownloadTask(downloadInfo, this, target);

            downloadTasks.add(task);

            if (callback != null) downloadCallbacks.put(task, callback);

            if (progressCallback != null) progressListeners.put(task, progressCallback);

            if (target != null) putTag(target, downloadInfo.getTag());

            // Queued only after its callbacks are registered, so early events can find them.
            configuration.getExecutor().execute(task);
        }

    }

    /**
     * Attaches the target to the first live task matching tag and URL; does nothing if none
     * matches, as after the task ended.
     */
    public void bindProgressAware(String tag, String url, ViewTarget target) {
        checkConfiguration();
        synchronized (downloadTasks) {

            if (tag == null) tag = "";
            for (DownloadTask dt : downloadTasks) {
                DownloadInfo downloadInfo = dt.getDownloadInfo();
                if (tag.equals(downloadInfo.getTag())) {
                    if (url.equals(downloadInfo.getUrl())) {
                        dt.bindTarget(target, mainHandler);
                        break;
                    }
                }
            }

        }
    }

    public void putTag(ViewTarget target, String tag) {
        tags.put(target.getId(), tag);
    }

    public void removeTag(ViewTarget target) {
        tags.remove(target.getId());
    }

    public String getTag(ViewTarget target) {
        return tags.get(target.getId());
    }

    /**
     * MediaType.FILE puts the file directly in the download directory.
     */
    public File downloadSync(String tag, String url) {
        return downloadSync(createTargetFile(url, MediaType.FILE),tag, url);
    }

    public File downloadSync(File targetFile,String tag, String url) {
        return downloadSync(targetFile,tag, url, null);
    }

    public File downloadSync(File targetFile, String tag, String url, ProgressCallback progressCallback) {
        return downloadSync(targetFile, tag, url, null, progressCallback);
    }

    public File downloadSync(File targetFile, String tag, String url, ViewTarget target, ProgressCallback progressCallback) {
        checkConfiguration();
        // The sync task gets this listener and the caller's progress callback directly, not the
        // shared dispatchers, and never enters downloadTasks, so no duplicate check applies.
        SyncDownloadListener syncDownloadListener = new SyncDownloadListener(this);
        DownloadInfo downloadInfo = new DownloadInfo(tag, url, targetFile, syncDownloadListener, progressCallback);
        DownloadTask task = new DownloadTask(downloadInfo, this, target);
        task.setSync(true);

        downloadCallbacks.put(task, syncDownloadListener);

        if (progressCallback != null) progressListeners.put(task, progressCallback);

        task.run();
        return syncDownloadListener.getResult();
    }

    /**
     * URL hash plus current millis, e.g. 12345_<millis>, so repeat downloads of one URL get
     * separate names.
     */
    private String generateFileName(String url) {
        return url.hashCode() + "_" + System.currentTimeMillis();
    }

    /**
     * Example: VIDEO with download dir /data/dl gives /data/dl/video/<hash>_<millis>; FILE or any
     * other type uses the dir itself.
     */
    private File createTargetFile(String url, int type) {
        File dir = configuration.getDownloadDir();
        switch (type) {
            case MediaType.AUDIO:
                dir = new File(dir.getAbsolutePath() + File.separator + "audio");
                break;
            case MediaType.VIDEO:
                dir = new File(dir.getAbsolutePath() + File.separator + "video");
                break;
            case MediaType.IMAGE:
                dir = new File(dir.getAbsolutePath() + File.separator + "image");
                break;
            default:
                break;
        }
        if (!dir.exists()) dir.mkdirs();
        String name = generateFileName(url);
        return new File(dir, name);
    }


}
