/*
 * Callback contract reporting a download task's progress as bytes received so far against the
 * total byte count.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.callback;

import dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts.DownloadTask;

public interface ProgressCallback {
    void onProgress( DownloadTask downloadTask , long downloadedBytes, long totalBytes);
}
