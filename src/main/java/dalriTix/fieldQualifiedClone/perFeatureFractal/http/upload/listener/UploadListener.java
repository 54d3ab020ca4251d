/*
 * Callback for an upload's outcome: a typed result on success, or an error code and reason.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener;

import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.UploadRequest;

public interface UploadListener<T> {
    void onSuccess(UploadRequest request, T result);

    void onError(UploadRequest request, int errorCode, String reason);
}
