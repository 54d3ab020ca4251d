/*
 * Animates `ZoomImageView` to a target scale about a fixed point. It multiplies the shared matrix
 * by 1.07 or 0.93 every 16 ms until the target is passed, then applies one exact correction to
 * land on the target and clears `isAnimating`.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.qxsor;

/**
 * 动画
 *
 */
class ZoomAnimator implements Runnable {
    private float targetScale;
    private float x;
    private float y;
    static final float BIGGER = 1.07f;
    static final float SMALLER = 0.93f;
    private float scaleStep;

    final ZoomImageView zoomImageView;

    /**
     * Whether the current scale is below the target decides the step: 1.07 to grow, otherwise 0.93
     * to shrink.
     */
    public ZoomAnimator(ZoomImageView zoomImageView, float target, float x,
                        float y) {
        this.zoomImageView = zoomImageView;
        this.targetScale = target;
        this.x = x;
        this.y = y;
        if (this.zoomImageView.getScale() < targetScale) {
            scaleStep = BIGGER;
        } else {
            scaleStep = SMALLER;
        }
    }

    @Override
    public void run() {
        // Every step is clamped and applied, so the image stays inside the crop area during the
        // animation.
        zoomImageView.matrix.postScale(scaleStep, scaleStep, x, y);
        zoomImageView.clampTranslation();
        zoomImageView.setImageMatrix(zoomImageView.matrix);
        float currentScale = zoomImageView.getScale();
        // 如果值在合法范围内，继续缩放
        if (((scaleStep > 1f) && (currentScale < targetScale))
                || ((scaleStep < 1f) && (targetScale < currentScale))) {
            zoomImageView.postDelayed(this, 16);
        } else
        // 设置为目标的缩放比例

        {
            // The correction lands exactly on the target: from 1.0 toward 2.0, eleven steps reach
            // about 2.105, and then 2.0/2.105 ≈ 0.950 is applied.
            final float deltaScale = targetScale / currentScale;
            zoomImageView.matrix.postScale(deltaScale, deltaScale, x,
                    y);
            zoomImageView.clampTranslation();
            zoomImageView.setImageMatrix(zoomImageView.matrix);
            zoomImageView.isAnimating = false;
        }
    }
}
