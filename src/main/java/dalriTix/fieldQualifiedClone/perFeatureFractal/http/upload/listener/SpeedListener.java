/*
 * Callback receiving a speed, an estimated time left and a progress value.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener;

public interface SpeedListener {
    void onSpeed(long speed, long timeLeft, int progress);
}
