/*
 * Immutable settings object for the upload client, copied field by field from a builder in the
 * package-private constructor. UploadTaskManager takes its executor, and UploadTask takes the
 * uploader and the default response parser.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import android.content.Context;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value.ValueFactory;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader.Uploader;

import java.util.concurrent.Executor;

public class FileUploadConfiguration {


	static final String TAG = "mg1fepg";

	private final Context context;
	private final Executor taskExecutor;
	/**
	 * Flag copied from the builder; this class only stores it and never compares it with the
	 * executor.
	 */
	private final boolean customExecutor;
	private final Uploader fileUploader;
	private final ValueFactory responseProcessor;
    
    /**
     * Package-private, so instances come only from the builder type in this package; each field is
     * read from it once and never changes.
     */
    FileUploadConfiguration(CrashConfigBuilder builder) {
		context = builder.context;
		taskExecutor = builder.taskExecutor;
		customExecutor = builder.isCustomExecutor;
        fileUploader = builder.fileUploader;
		responseProcessor = builder.responseProcessor;
	}

	public Context getContext() {
		return context;
	}

	public Executor getTaskExecutor() {
		return taskExecutor;
	}

	public boolean hasCustomExecutor() {
		return customExecutor;
	}

	public Uploader getFileUploader() {
		return fileUploader;
	}

	public ValueFactory getResponseProcessor() {
		return responseProcessor;
	}
}
