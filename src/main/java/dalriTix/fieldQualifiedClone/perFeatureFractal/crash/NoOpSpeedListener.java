/*
 * Upload speed listener whose callback does nothing, for uploads that need no progress reporting.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.SpeedListener;

/**
 * 上传空方法回调监听
 */
final class NoOpSpeedListener implements SpeedListener {
    @Override
    public void onSpeed(long speed, long timeLeft, int progress) {
    }

}
