/*
 * Vibrates the device once for the given number of milliseconds, using the Activity to reach the
 * vibrator service.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

final class VibrateTask implements Runnable {
    final Activity pActivity;
    final long mMilliseconds;

    VibrateTask(Activity activity, long milliseconds) {
        this.pActivity = activity;
        this.mMilliseconds = milliseconds;
    }

    public void run() {
        // A NullPointerException, such as a null service, is printed and swallowed, so the task
        // ends without vibrating.
        try {
            ((Vibrator) this.pActivity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(this.mMilliseconds);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
