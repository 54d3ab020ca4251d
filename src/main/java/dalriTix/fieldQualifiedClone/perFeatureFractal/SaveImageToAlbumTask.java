/*
 * Inserts an image file into the device's image media store under the name from
 * tagAs.getAlbumName, then reports the outcome as a custom event.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

final class SaveImageToAlbumTask implements Runnable {
    final Activity pActivity;
    final String sSourceImagePath;

    SaveImageToAlbumTask(Activity activity, String imagePath) {
        this.pActivity = activity;
        this.sSourceImagePath = imagePath;
    }

    public void run() {
        try {
            String albumName = tagAs.getAlbumName();
            MediaStore.Images.Media.insertImage(this.pActivity.getContentResolver(), this.sSourceImagePath, albumName, null);
        } catch (Exception e) {
            e.printStackTrace();
            coOveOpti.sendCustomEvent("OnSaveImageToPhotosAlbumError");
            return;
        }
        this.pActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + this.sSourceImagePath)));
        coOveOpti.sendCustomEvent("OnSaveImageToPhotosAlbumSuccess");
    }
}
