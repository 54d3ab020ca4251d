/*
 * Moves the bar from startProgress toward 100 as the animation runs. For example, startProgress 40
 * at fraction 0.5 gives 40 + 0.5 * 60 = 70, and fraction 1 gives 100.
 */
package dalriTix.controlCo.privacy;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PrivacyH5Activity activity;
    final int startProgress;

    ProgressAnimatorListener(PrivacyH5Activity h5Activity, int startProgress) {
        this.activity = h5Activity;
        this.startProgress = startProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        int remaining = 100 - this.startProgress;
        // The cast truncates, so 69.9 shows as 69.
        int animatedValue = (int) (this.startProgress + fraction * remaining);
        this.activity.progressBar.setProgress(animatedValue);
    }
}
