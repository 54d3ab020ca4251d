/*
 * Puts text into the dialog's input field on the UI thread.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;

final class SetEditTextTask implements Runnable {
    final String text;

    SetEditTextTask(String text) {
        this.text = text;
    }

    public void run() {
        Logger.log(infGlBrace.class.getName(), "setEditText: " + this.text);
        // Needs editText to be set; infGlBrace.setEditText queues EditTextInitTask ahead of this
        // task, so the init runs first.
        infGlBrace.editText.setText(this.text);
    }
}
