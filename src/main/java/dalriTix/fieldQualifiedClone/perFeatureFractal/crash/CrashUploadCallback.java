/*
 * Receives the outcome of uploading one crash file. Failures are only logged. Success writes an
 * isUpload1 marker to the game's upload prefs and copies the uploaded file into
 * CrashUploader.UPLOAD_DIR, passing the current time to the copy.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.crash;

import android.util.Log;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.UploadListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.UploadRequest;
import dalriTix.fieldQualifiedClone.perFeatureFractal.core.util.io.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class CrashUploadCallback implements UploadListener {
    /**
     * The uploaded file; its canonical path is the source for the copy on success.
     */
    final File file;

    CrashUploadCallback(File file) {
        this.file = file;
    }

    @Override
    public void onError(UploadRequest request,
                        int errorCode, String message) {
        Log.e("测试", errorCode + "");
        Log.e("测试", message + "");
        Log.e("测试", "传输失败");
    }

    @Override
    public void onSuccess(UploadRequest uploadRequest,
                          Object result) {
        // If result is null, the NullPointerException is caught below and neither the
        // marker nor the copy happens.
        try {
            Log.e("测试", "传输成功" + result.toString());
            CrashUploader.writePrefs("isUpload1", coOveOpti.subDirectory, "/upload_prefs.txt");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String time = simpleDateFormat.format(new Date());
            // getCanonicalPath can throw IOException, which is caught below after the upload
            // marker has already been written, so the marker can exist without the copy.
            FileUtils.copySingleFile(file.getCanonicalPath(), CrashUploader.UPLOAD_DIR, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
