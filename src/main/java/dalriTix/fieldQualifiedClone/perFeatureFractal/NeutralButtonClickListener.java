/*
 * On any click, calls infGlBrace.onCallBack with infGlBrace.handler and 1; the constructor
 * argument is discarded.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.content.DialogInterface;

class NeutralButtonClickListener implements DialogInterface.OnClickListener {
    NeutralButtonClickListener(NeutralButtonRunnable runnable) {
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        infGlBrace.onCallBack(infGlBrace.handler, 1);
    }
}
