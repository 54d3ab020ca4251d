/*
 * Handles the exit dialog's positive button. It dismisses the dialog, reports the confirmation
 * through two operatingClipboard.sendEvent calls and one coOveOpti.sendCustomEvent, and only then
 * calls tagAs.finishApp, so all three events are sent before it.
 */
package dalriTix.controlCo.privacy;

import android.content.DialogInterface;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import sdk.analytics.tasks.operatingClipboard;

class ConfirmExitListener implements DialogInterface.OnClickListener {
    final ExitDialogRunnable owner;

    ConfirmExitListener(ExitDialogRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        operatingClipboard.sendEvent("App_confirmExit", "");
        operatingClipboard.sendEvent("App_confirm_Exit_From_Privacy", "");
        coOveOpti.sendCustomEvent("App_confirmExit");
        tagAs.finishApp();
    }
}
