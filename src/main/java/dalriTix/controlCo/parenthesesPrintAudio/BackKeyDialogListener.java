/*
 * Dialog key listener that consumes the back and search keys, so neither one reaches the dialog;
 * every other key passes through.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDialogListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
    }
}
