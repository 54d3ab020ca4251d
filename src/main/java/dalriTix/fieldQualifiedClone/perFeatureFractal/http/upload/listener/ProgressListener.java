/*
 * Callback receiving the count of bytes handled so far and the total expected.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener;

public interface ProgressListener {
    void onProgress(long current, long total);
}
