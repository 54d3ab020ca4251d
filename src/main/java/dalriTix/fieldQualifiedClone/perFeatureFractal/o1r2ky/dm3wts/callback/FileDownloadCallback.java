/*
 * Callback contract for download tasks: one method receives the finished file, the other a failure
 * code and message.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.callback;

import dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.DownloadTask;

import java.io.File;

public interface FileDownloadCallback {
    void onFileReceived(DownloadTask downloadTask , File file);
    void onFailure(DownloadTask downloadTask , int errorCode, String errorMessage);
}
