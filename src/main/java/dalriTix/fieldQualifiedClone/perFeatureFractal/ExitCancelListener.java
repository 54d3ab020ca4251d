/*
 * Handles the cancel button of an exit dialog by dismissing the dialog, then telling
 * tagAs.exitListener about the cancel if one is set.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final ExitDialogTask exitDialogTask;

    ExitCancelListener(ExitDialogTask task) {
        this.exitDialogTask = task;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The dismiss happens even when no listener is set.
        if (tagAs.exitListener != null) {
            tagAs.exitListener.cancelExit();
        }
    }
}
