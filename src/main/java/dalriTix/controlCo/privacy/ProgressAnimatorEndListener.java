package dalriTix.controlCo.privacy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ProgressAnimatorEndListener extends AnimatorListenerAdapter {
    final PrivacyH5Activity activity;

    ProgressAnimatorEndListener(PrivacyH5Activity h5Activity) {
        this.activity = h5Activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reset for the next page. 8 is View.GONE, and clearing isLoading lets a later 100 fade
        // again.
        this.activity.progressBar.setProgress(0);
        this.activity.progressBar.setVisibility(8);
        this.activity.isLoading = false;
    }
}
