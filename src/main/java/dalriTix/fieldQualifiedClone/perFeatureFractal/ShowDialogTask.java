/*
 * Shows the dialog built so far and marks the builder as used, so the next dialog call starts a
 * new builder.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;

final class ShowDialogTask implements Runnable {
    ShowDialogTask() {
    }

    public void run() {
        infGlBrace.initDialog();
        if (infGlBrace.dialogBuilder != null) {
            Logger.log(infGlBrace.class.getName(), "showDialog");
            infGlBrace.dialogBuilder.show();
            // Without this flag, later setter calls would keep adding to the builder of the dialog
            // already shown.
            infGlBrace.dialogNeedsInit = true;
        }
    }
}
