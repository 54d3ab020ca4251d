/*
 * Runs when the progress fade ends and puts the bar back in its idle state.
 */
package dalriTix.controlCo.privacy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProgressAnimatorEndListener extends AnimatorListenerAdapter {
    final PrivacyH5Activity activity;

    ProgressAnimatorEndListener(PrivacyH5Activity h5Activity) {
        this.activity = h5Activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reset for the next page. Clearing isLoading lets a later 100 fade again.
        this.activity.progressBar.setProgress(0);
        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.isLoading = false;
    }
}
