package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

final class VibratePatternTask implements Runnable {
    final Activity pActivity;
    final boolean bRepeat;

    VibratePatternTask(Activity activity, boolean repeat) {
        this.pActivity = activity;
        this.bRepeat = repeat;
    }

    public void run() {
        // Removes any queued pendingRunnable from mainHandler before the pattern plays again.
        if (coOveOpti.pendingRunnable != null) {
            coOveOpti.handler.removeCallbacks(coOveOpti.pendingRunnable);
        }
        long[] pattern = buildPattern();
        if (pattern != null) {
            try {
                Vibrator vibrator = (Vibrator) this.pActivity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.cancel();
                // Cancels any running vibration first. Repeat index 0 loops from the start, and -1
                // plays the pattern once.
                vibrator.vibrate(pattern, !this.bRepeat ? -1 : 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            coOveOpti.lastVibrateTime = System.currentTimeMillis();
        }
    }

    /**
     * The recorded pattern, closed once with the first pause, and vibrateDuration set from it;
     * null while nothing is recorded. VibrateLoopRunnable builds its pattern the same way.
     */
    static long[] buildPattern() {
        if (coOveOpti.vibrationPattern == null) {
            return null;
        }
        // close the pattern once with the first pause and an empty vibration
        if (!coOveOpti.patternClosed) {
            // For example, [0,100,200,50] with a first pause of 300 becomes
            // [0,100,200,50,300,0]. When repeating, this gives a 300 ms gap between cycles.
            coOveOpti.vibrationPattern.add(coOveOpti.firstPause);
            coOveOpti.vibrationPattern.add(0L);
            coOveOpti.patternClosed = true;
        }
        long[] pattern = new long[coOveOpti.vibrationPattern.size()];
        // The result is the sum of all entries, which is 650 for the example pattern.
        coOveOpti.vibrateDuration = 0;
        int i = 0;
        while (i < coOveOpti.vibrationPattern.size()) {
            pattern[i] = coOveOpti.vibrationPattern.get(i);
            coOveOpti.vibrateDuration += coOveOpti.vibrationPattern.get(i);
            i++;
        }
        // Subtracts the first repeatIndex entries, leaving the time from that index to the
        // end.
        for (int i2 = 0; i2 < coOveOpti.repeatIndex; i2++) {
            coOveOpti.vibrateDuration -= pattern[i2];
        }
        return pattern;
    }
}
