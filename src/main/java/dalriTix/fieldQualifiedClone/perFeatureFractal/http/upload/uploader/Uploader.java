/*
 * Base for upload strategies: upload sends a request's file, reports progress to the listener and
 * returns the server's reply text. cancel takes the same request to stop its upload.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.ProgressListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.UploadRequest;

import java.io.IOException;

public abstract class Uploader {

    public abstract String upload(UploadRequest request, ProgressListener listener) throws IOException;

    public abstract void cancel(UploadRequest request);
}
