/*
 * Animation listener that dismisses the given LoadingDialog when the animation ends. Its start and
 * repeat callbacks are empty, so the end of the animation is the only moment it acts.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.qxsor;

import android.view.animation.Animation;

/**
 * 动画执行完毕监听器。
 */
class AnimationEndListener implements Animation.AnimationListener {
    final LoadingDialog loadingDialog;
    AnimationEndListener(LoadingDialog loadingDialog){
        this.loadingDialog = loadingDialog;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        // 空实现
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        loadingDialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // 空实现
    }
}
