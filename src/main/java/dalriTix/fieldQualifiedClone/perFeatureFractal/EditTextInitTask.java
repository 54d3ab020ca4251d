/*
 * Creates the dialog's single-line input field and attaches it to the shared dialog builder.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.widget.EditText;

import dalriTix.controlCo.util.log.Logger;

final class EditTextInitTask implements Runnable {
    EditTextInitTask() {
    }

    public void run() {
        // initDialog must run first so that dialogBuilder is non-null before setView; a null
        // editText means a new field is needed, which setEnableEditInput forces.
        infGlBrace.initDialog();
        if (infGlBrace.editText == null) {
            Logger.log(infGlBrace.class.getName(), "initEditText");
            infGlBrace.editText = new EditText(coOveOpti.getActivity());
            infGlBrace.editText.setSingleLine(true);
            infGlBrace.dialogBuilder.setView(infGlBrace.editText);
        }
    }
}
