/*
 * Runs on the UI thread, where coOveOpti.iterationCoMarshal schedules it. It reads the first item
 * of the primary clip as text and posts the result to the GL thread in a ClipTextTask.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

final class ReadClipboardRunnable implements Runnable {

  ReadClipboardRunnable(final Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ClipboardManager clipboard = (ClipboardManager) this.activity
        .getSystemService(Context.CLIPBOARD_SERVICE);

    String data = "";
    if (clipboard.hasPrimaryClip()) {
      ClipData clipData = clipboard.getPrimaryClip();
      ClipData.Item item = clipData.getItemAt(0);
      CharSequence text = item.getText();
      // An item with no text, such as one holding only a URI or intent, yields null here; the
      // check below turns that into "", so the task never carries null.
      data = text == null ? null : text.toString();
    }

    if (data == null) {
      data = "";
    }

    // postToGlThread drops the task if no GL runner has been set.
    coOveOpti.postToGlThread(new ClipTextTask(this, data));
  }

  final Activity activity;
}
