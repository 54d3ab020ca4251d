/*
 * Reacts to the positive button by calling infGlBrace.onCallBack with type 0.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.content.DialogInterface;

class PositiveButtonListener implements DialogInterface.OnClickListener {
    final PositiveButtonTask positiveButtonTask;

    PositiveButtonListener(PositiveButtonTask task) {
        this.positiveButtonTask = task;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // The handler id is read at click time, so the id reported is the one stored last.
        infGlBrace.onCallBack(infGlBrace.handler, 0);
    }
}
