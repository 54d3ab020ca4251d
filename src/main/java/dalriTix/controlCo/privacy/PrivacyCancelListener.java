/*
 * Handles the exit dialog's negative button. It dismisses the dialog and reports App_cancelExit
 * through operatingClipboard.sendEvent and coOveOpti.sendCustomEvent, and it leaves the host
 * activity running.
 */
package dalriTix.controlCo.privacy;

import android.content.DialogInterface;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import sdk.analytics.tasks.operatingClipboard;

class PrivacyCancelListener implements DialogInterface.OnClickListener {
    final ExitDialogRunnable owner;

    PrivacyCancelListener(ExitDialogRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses and reports the cancel. Unlike ConfirmExitListener it never calls
        // tagAs.finishApp.
        dialog.dismiss();
        operatingClipboard.sendEvent("App_cancelExit", "");
        coOveOpti.sendCustomEvent("App_cancelExit");
    }
}
