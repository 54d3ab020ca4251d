/*
 * Click handler that finishes a crop. It takes the cropped bitmap, resizes it to the activity's
 * target size, saves it, and returns the saved path as the path extra with RESULT_OK. If any
 * exception is thrown, it is logged and the activity finishes anyway.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.qxsor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.AppConfig;

/**
 * 裁剪完成点击监听器。
 */
class SaveImageClickListener implements View.OnClickListener {
    final  CropActivity cropActivity;
    SaveImageClickListener(CropActivity cropActivity){
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            Logger.log("测试", "点击了 iv_select");
            // 保存图片
            Bitmap selectedBitmap = cropActivity.cropLayout.getCroppedBitmap();
            selectedBitmap = CropActivity.resizeBitmap(selectedBitmap, cropActivity.targetWidth, cropActivity.targetHeight);
            // Integer division gives whole kilobytes, so the test below against 0.5 holds only
            // when the bitmap is under 1024 bytes. For example, 900 bytes gives 0 and saves at
            // quality 100, while 2048 bytes gives 2 and uses the configured quality.
            int imageSize = CropActivity.getBitmapSize(selectedBitmap) / 1024;
            String path;
            if (imageSize < 0.5) {
                Logger.log("测试","size："+imageSize);
                path = CropActivity.saveBitmap(cropActivity,selectedBitmap, 100);
            } else {
                try {
                    // If the setting is missing or not a number, the exception is logged and the
                    // quality field keeps its current value.
                    cropActivity.quality = Integer.valueOf(AppConfig.getConfig("photho_quality"));
                    Logger.log("测试","quality："+cropActivity.quality);
                } catch (Exception e) {
                    Logger.log("测试", e.getMessage());
                    e.printStackTrace();
                }
                path = CropActivity.saveBitmap(cropActivity,selectedBitmap, cropActivity.quality);
            }
            // 返回保存路径
            Intent intent = new Intent();
            intent.putExtra("path", path);
            cropActivity.setResult(Activity.RESULT_OK, intent);
            cropActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("测试", e.getMessage());
            cropActivity.finish();
        }
    }
}
