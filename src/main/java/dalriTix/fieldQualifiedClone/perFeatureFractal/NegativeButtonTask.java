/*
 * Runs on the UI thread to add a negative button to the shared dialog builder.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;

final class NegativeButtonTask implements Runnable {
    final String text;

    NegativeButtonTask(String text) {
        this.text = text;
    }

    public void run() {
        infGlBrace.initDialog();
        Logger.log(infGlBrace.class.getName(), "setNegativeButton: " + this.text);
        infGlBrace.dialogBuilder.setNegativeButton(this.text, new NegativeButtonListener(this));
        // The cancel listener is registered here, together with the negative button, not in
        // initDialog.
        infGlBrace.dialogBuilder.setOnCancelListener(new DialogCancelListener(this));
    }
}
