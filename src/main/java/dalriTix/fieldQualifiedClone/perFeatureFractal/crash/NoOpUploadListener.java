package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.SpeedListener;

/**
 * 上传空方法回调监听
 */
final class NoOpUploadListener implements SpeedListener {
    /**
     * Upload progress is ignored; this exists because uploadFile needs a SpeedListener.
     */
    @Override
    public void onSpeed(long length, long speed, int port) {
    }

}
