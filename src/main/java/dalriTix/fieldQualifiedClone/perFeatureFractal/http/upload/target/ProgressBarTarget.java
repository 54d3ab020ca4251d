/*
 * Weakly held progress bar that shows each posted step as its progress value.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target;

import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarTarget extends WeakViewTarget {

    public ProgressBarTarget(ProgressBar target) {
        super(target);
    }

    @Override
    public void applyProgress(int step, View v) {
        // The cast holds because WeakViewTarget passes in the ProgressBar given to the
        // constructor.
        ProgressBar view = (ProgressBar) v;
        view.setProgress(step);
        view.invalidate();
    }
}
