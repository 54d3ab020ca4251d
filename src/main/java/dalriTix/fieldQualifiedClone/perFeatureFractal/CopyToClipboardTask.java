/*
 * Copies a string to the system clipboard as plain text with a null label, using the given
 * Activity to reach the clipboard service when the task is run.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

final class CopyToClipboardTask implements Runnable {
    final Activity pActivity;
    final String sCopyStr;

    CopyToClipboardTask(Activity activity, String text) {
        this.pActivity = activity;
        this.sCopyStr = text;
    }

    /**
     * Replaces the current primary clip with the stored text.
     */
    public void run() {
        ((ClipboardManager) this.pActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, this.sCopyStr));
    }
}
