/*
 * Handles the confirm button of an exit dialog by dismissing it and notifying tagAs.exitListener
 * if one is present.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ExitDialogTask exitDialogTask;

    ExitConfirmListener(ExitDialogTask task) {
        this.exitDialogTask = task;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (tagAs.exitListener != null) {
            tagAs.exitListener.confirmExit();
        }
        // finishApp runs even when no exit listener is set.
        tagAs.finishApp();
    }
}
