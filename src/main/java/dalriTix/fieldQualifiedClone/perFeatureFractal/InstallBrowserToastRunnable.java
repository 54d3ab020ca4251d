/*
 * Shows a fixed long-duration toast with the stored Context when run. Toast.makeText needs a
 * thread with a Looper, normally the UI thread.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.content.Context;
import android.widget.Toast;

final class InstallBrowserToastRunnable implements Runnable {
  InstallBrowserToastRunnable(Context context) {
    this.context = context;
  }

  final Context context;

  @Override
  public void run() {
    Toast.makeText(this.context, "You don't have to install the browser !!!",
        Toast.LENGTH_LONG).show();
  }
}
