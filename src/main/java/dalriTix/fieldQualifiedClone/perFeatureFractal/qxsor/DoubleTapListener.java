/*
 * Double-tap handler for the zoom view. It ignores taps while a zoom animation runs. Otherwise it
 * schedules a ZoomAnimator centred on the tap point: toward minScale when the scale is below it,
 * or toward maxScale otherwise.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.qxsor;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 双击监听器。
 */
class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomImageView zoomImageView;
    DoubleTapListener(ZoomImageView zoomImageView){
        this.zoomImageView = zoomImageView;
    }
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // 正在缩放时忽略双击动作
        if (zoomImageView.isAnimating) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        // 小于标准缩放尺寸，放大至标准缩放尺寸
        if (zoomImageView.getScale() < ZoomImageView.minScale) {
            // The first animation step is posted 16 ms later, about one frame at 60 Hz.
            zoomImageView.postDelayed(new ZoomAnimator(zoomImageView,ZoomImageView.minScale, x, y),
                    16L);
            // The flag is set as soon as the step is posted, so a second double tap during the
            // wait is ignored.
            zoomImageView.isAnimating = true;
        }
        // 大于等于标准缩放尺寸，缩放至最大尺寸
        else {
            zoomImageView.postDelayed(new ZoomAnimator(zoomImageView,ZoomImageView.maxScale, x, y),
                    16L);
            zoomImageView.isAnimating = true;
        }
        // Returning true consumes the event in both branches.
        return true;
    }

}
