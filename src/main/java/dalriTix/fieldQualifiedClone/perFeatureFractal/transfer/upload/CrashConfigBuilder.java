/*
 * Collects pool size and thread priority through chained setters, and build() fills each
 * collaborator still null with a default: a fixed pool whose threads are all named "upload" and
 * carry the chosen priority, a MultipartUploader and a StringValueFactory. FileUploadConfiguration
 * receives the builder itself and reads these package-private fields after build.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import android.content.Context;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader.MultipartUploader;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader.Uploader;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value.StringValueFactory;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value.ValueFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Builds the upload client's configuration: a fixed pool of threads at the given priority, the
 * multipart uploader and a plain string answer.
 */
public class CrashConfigBuilder {

    Context context;
    Executor taskExecutor;
    boolean isCustomExecutor;
    Uploader fileUploader;
    ValueFactory responseProcessor;

    private int threadPoolSize = 3;
    private int threadPriority = Thread.NORM_PRIORITY;

    public CrashConfigBuilder(Context context) {
        // Only the application context is kept, so the builder does not hold on to an activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    public CrashConfigBuilder setThreadPoolSize(int size) {
        this.threadPoolSize = size;
        return this;
    }

    public CrashConfigBuilder setThreadPriority(int priority) {
        this.threadPriority = priority;
        return this;
    }

    public FileUploadConfiguration build() {
        // A second build() keeps the executor from the first, so pool size or priority set in
        // between have no effect on it.
        if (taskExecutor == null) {
            // Copied into a local so the thread factory uses the priority as it stood at build
            // time.
            final int priority = threadPriority;
            taskExecutor = Executors.newFixedThreadPool(threadPoolSize, r -> {
                Thread t = new Thread(r, "upload");
                t.setPriority(priority);
                return t;
            });
        }
        if (fileUploader == null) {
            fileUploader = new MultipartUploader();
        }
        if (responseProcessor == null) {
            responseProcessor = new StringValueFactory();
        }
        return new FileUploadConfiguration(this);
    }
}
