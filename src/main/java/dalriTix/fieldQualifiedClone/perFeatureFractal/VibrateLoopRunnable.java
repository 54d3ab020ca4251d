package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;

/**
 * Replaces the queued loop vibration: builds the recorded pattern as VibratePatternTask does and
 * posts it on the main handler after delay ms.
 */
final class VibrateLoopRunnable implements Runnable {
    final Activity pActivity;
    final boolean bRepeat;
    final long delay;

    VibrateLoopRunnable(Activity activity, boolean repeat, long delay) {
        this.pActivity = activity;
        this.bRepeat = repeat;
        this.delay = delay;
    }

    public void run() {
        if (coOveOpti.pendingRunnable != null) {
            coOveOpti.handler.removeCallbacks(coOveOpti.pendingRunnable);
        }
        long[] pattern = VibratePatternTask.buildPattern();
        if (pattern == null) {
            return;
        }
        coOveOpti.pendingRunnable = new VibrateLoopPatternRunnable(this, pattern);
        coOveOpti.handler.postDelayed(coOveOpti.pendingRunnable, delay);
    }
}
