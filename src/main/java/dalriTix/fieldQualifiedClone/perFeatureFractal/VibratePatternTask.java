package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.os.Vibrator;

final class VibratePatternTask implements Runnable {
    final Activity pActivity;
    final boolean bRepeat;

    VibratePatternTask(Activity activity, boolean z) {
        this.pActivity = activity;
        this.bRepeat = z;
    }

    public void run() {
        // Removes any queued pendingRunnable from mainHandler before the pattern plays again.
        if (AppHelper.pendingRunnable != null) {
            AppHelper.mainHandler.removeCallbacks(AppHelper.pendingRunnable);
        }
        if (AppHelper.pendingItems != null) {
            // close the pattern once with the first pause and an empty vibration
            if (!AppHelper.hasPending) {
                // For example, [0,100,200,50] with a first pause of 300 becomes
                // [0,100,200,50,300,0]. When repeating, this gives a 300 ms gap between cycles.
                AppHelper.pendingItems.add(AppHelper.pendingTimestamp);
                AppHelper.pendingItems.add(0L);
                AppHelper.hasPending = true;
            }
            long[] pattern = new long[AppHelper.pendingItems.size()];
            // The result is the sum of all entries, which is 650 for the example pattern.
            AppHelper.vibrateDuration = 0;
            int i = 0;
            while (i < AppHelper.pendingItems.size()) {
                pattern[i] = ((Long) AppHelper.pendingItems.get(i)).longValue();
                long total = AppHelper.vibrateDuration + ((Long) AppHelper.pendingItems.get(i)).longValue();
                AppHelper.vibrateDuration = total;
                i++;
            }
            // Subtracts the first vibrateState entries, leaving the time from that index to the
            // end.
            for (int i2 = 0; i2 < AppHelper.vibrateState; i2++) {
                AppHelper.vibrateDuration -= pattern[i2];
            }
            try {
                Vibrator vibrator = (Vibrator) this.pActivity.getSystemService("vibrator");
                vibrator.cancel();
                // Cancels any running vibration first. Repeat index 0 loops from the start, and -1
                // plays the pattern once.
                vibrator.vibrate(pattern, !this.bRepeat ? -1 : 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            AppHelper.lastVibrateTime = System.currentTimeMillis();
        }
    }
}
