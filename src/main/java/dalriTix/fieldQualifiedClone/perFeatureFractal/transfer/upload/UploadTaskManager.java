/*
 * Tracks in-flight UploadTasks in a list guarded by lock, and maps each view's id to the upload
 * action it displays. enqueue adds a task to the list before handing it to the executor, so
 * attachCallback can find it before it starts; tasks remove themselves when they finish. Matching
 * on action and file path lets a new view rebind to a running upload, and the tag map lets tasks
 * tell whether a view still belongs to them.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import android.text.TextUtils;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target.ViewTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class UploadTaskManager {

    private FileUploadConfiguration config;
    private Executor executor;

    // 记录回调id对应的上传action
    private Map<Integer, String> tagsById = Collections.synchronizedMap(new HashMap<Integer, String>());

    public UploadTaskManager(FileUploadConfiguration config) {
        this.config = config;
        executor = config.getTaskExecutor();
    }

    public FileUploadConfiguration getConfig() {
        return config;
    }

    // 任务队列
    private List<UploadTask> tasks = new ArrayList<UploadTask>();

    // 互斥锁
    private Object lock = new Object();

    /**
     * 开始任务
     */
    public void enqueue(UploadTask task) {
        // Added first so the task is already visible to lookups before it can run.
        addTask(task);
        // 线程池去执行这个线程任务
        executor.execute(task);
    }

    /**
     * 依附到已运行的任务上
     *
     * @param action   upload id
     * @param filePath 上传文件路径
     * @param callback 通知ui的回调类
     * @return yes true
     */
    public boolean attachCallback(String action, String filePath, ViewTarget callback) {
        // The first task whose action and path both match gets the callback, and setCallback runs
        // while the lock is held; with no match nothing changes and false is returned.
        synchronized (lock) {
            for (UploadTask task : tasks) {
                UploadRequest request = task.getRequest();
                if (request.getAction().equals(action) && request.getFilePath().equals(filePath)) {
                    task.setCallback(callback);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 添加到任务队列
     */
    private void addTask(UploadTask task) {
        synchronized (lock) {
            tasks.add(task);
        }
    }

    /**
     * 将已经上传完成或者取消的任务从队列中移除
     */
    public void removeTask(UploadTask task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }

    /**
     * 记录回调对应的上传action
     *
     * @param callback 通知ui的回调类
     * @param action   upload id
     */
    public void registerTag(ViewTarget callback, String action) {
        // A second registration for the same id replaces the earlier action, so the earlier task
        // then treats the view as stale.
        tagsById.put(callback.getId(),
                action);
    }

    public void unregisterTag(ViewTarget callback) {
        tagsById.remove(callback.getId());
    }

    public String getTag(ViewTarget callback) {
        return tagsById.get(callback.getId());
    }

    public List<UploadTask> getTasks() {
        synchronized (lock) {
            // Returns a snapshot taken under the lock, so callers can iterate without holding it.
            List<UploadTask> copies = new ArrayList<UploadTask>();
            copies.addAll(tasks);
            return copies;
        }
    }

    public int countByTagPrefix(String tagPrefix) {
        synchronized (lock) {
            // A null or empty prefix counts every task.
            if (TextUtils.isEmpty(tagPrefix))
                return tasks.size();

            int count = 0;
            for (UploadTask task : tasks) {
                UploadRequest request = task.getRequest();
                // Counts by the request's tag, not its action; a null tag becomes "", which
                // matches only an empty prefix, and that case has already returned.
                String action = request.getTag();
                if (action == null) {
                    action = "";
                }
                if (action.startsWith(tagPrefix))
                    count++;
            }

            return count;
        }
    }

    /**
     * Marks every task cancelled but leaves them in the list; each removes itself when its run
     * reports the cancellation. All view tags are then cleared.
     */
    public void cancelAll() {
        synchronized (lock) {
            for (UploadTask task : tasks) {
                task.cancel();
            }
        }
        tagsById.clear();

    }
}
