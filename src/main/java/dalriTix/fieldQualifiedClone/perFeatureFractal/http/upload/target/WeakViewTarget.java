/*
 * Holds a view through a weak reference so that this target does not keep the view alive, and
 * sends progress steps to subclasses through applyProgress. Each method first reads the reference,
 * then does nothing, returns null or falls back once the view has been collected.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.target;

import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class WeakViewTarget implements ViewTarget {

    protected Reference<View> viewRef;

    public WeakViewTarget(View target) {
        viewRef = new WeakReference<>(target);
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        // Once the view is collected, the id falls back to this target's own hash, so the id
        // changes at that moment.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public boolean isCleared() {
        return viewRef.get() == null;
    }

    // Only applies the progress on the main thread while the view is still alive
    @Override
    public boolean postProgress(int step) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                applyProgress(step, view);
                return true;
            }
        }
        // False tells the caller that the step was dropped.
        return false;
    }

    /**
     * Called only on the main thread with a live view; subclasses cast the view to their own type.
     */
    public abstract void applyProgress(int step, View v);

    @Override
    public View getView() {
        return viewRef.get();
    }

    @Override
    public void setVisibility(int visibility) {
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
