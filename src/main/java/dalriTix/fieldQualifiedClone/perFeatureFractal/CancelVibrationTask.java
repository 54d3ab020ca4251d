package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.os.Vibrator;

final class CancelVibrationTask implements Runnable {
    final Activity activity;

    CancelVibrationTask(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        // Removes any queued pendingRunnable first so it does not run after this cancel.
        if (SdkBridge.pendingRunnable != null) {
            SdkBridge.mainHandler.removeCallbacks(SdkBridge.pendingRunnable);
        }
        try {
            // If the service lookup returns null, the NullPointerException is caught and
            // vibrateDuration keeps its old value.
            Vibrator localVibrator = (Vibrator) this.activity.getSystemService("vibrator");
            localVibrator.cancel();
            SdkBridge.vibrateDuration = 0L;
        } catch (NullPointerException localNullPointerException) {
            localNullPointerException.printStackTrace();
        }
    }
}
