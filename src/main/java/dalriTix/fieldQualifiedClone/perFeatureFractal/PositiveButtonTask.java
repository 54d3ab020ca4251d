/*
 * Runs on the UI thread to give the shared dialog builder a positive button that reports type 0
 * through infGlBrace.onCallBack.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;

final class PositiveButtonTask implements Runnable {
    final String text;

    PositiveButtonTask(String text) {
        this.text = text;
    }

    public void run() {
        // Creates a new builder first if the last one was shown.
        infGlBrace.initDialog();
        Logger.log(infGlBrace.class.getName(), "setPositiveButton: " + this.text);
        infGlBrace.dialogBuilder.setPositiveButton(this.text, new PositiveButtonListener(this));
    }
}
