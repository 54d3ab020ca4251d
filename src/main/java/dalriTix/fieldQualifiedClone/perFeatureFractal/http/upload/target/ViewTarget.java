/*
 * Contract for a view that may be cleared, shown or hidden, and that reports whether each progress
 * step was applied.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target;

import android.view.View;

public interface ViewTarget {

    int getId();

    boolean isCleared();

    void setVisibility(int visibility);

    View getView();

    boolean postProgress(int step);
}
