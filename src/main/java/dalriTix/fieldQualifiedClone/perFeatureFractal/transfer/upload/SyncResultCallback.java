/*
 * Listener used for synchronous uploads that keeps the parsed success value for the caller. An
 * error leaves the result null.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.UploadListener;

class SyncResultCallback implements UploadListener {

    /**
     * Written only by onSuccess; it stays null when an error is reported instead.
     */
    private Object result;

    final UploadClient owner;

    SyncResultCallback(UploadClient owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(UploadRequest request, Object result) {
        this.result = result;
    }

    @Override
    public void onError(UploadRequest request, int errorCode, String errorMessage) {

    }

    public Object getResult() {
        return result;
    }

}
