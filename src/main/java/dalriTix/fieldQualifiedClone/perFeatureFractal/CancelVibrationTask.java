/*
 * Runs as a task that removes any pending coOveOpti runnable from its handler, then cancels the
 * activity's vibrator and resets coOveOpti.vibrateDuration to zero.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

final class CancelVibrationTask implements Runnable {
    final Activity activity;

    CancelVibrationTask(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        if (coOveOpti.pendingRunnable != null) {
            coOveOpti.handler.removeCallbacks(coOveOpti.pendingRunnable);
        }
        try {
            Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
            coOveOpti.vibrateDuration = 0L;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
