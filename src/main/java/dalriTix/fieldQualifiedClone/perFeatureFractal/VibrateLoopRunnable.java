package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;

/**
 * Replaces the queued loop vibration: builds the recorded pattern (closed once with the first
 * pause, as VibratePatternTask does) and posts it on the main handler after delay ms.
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
        if (coOveOpti.pendingItems == null) {
            return;
        }
        if (!coOveOpti.hasPending) {
            coOveOpti.pendingItems.add(coOveOpti.pendingTimestamp);
            coOveOpti.pendingItems.add(0L);
            coOveOpti.hasPending = true;
        }
        long[] pattern = new long[coOveOpti.pendingItems.size()];
        coOveOpti.vibrateDuration = 0;
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = (Long) coOveOpti.pendingItems.get(i);
            coOveOpti.vibrateDuration += pattern[i];
        }
        for (int i = 0; i < coOveOpti.vibrateState; i++) {
            coOveOpti.vibrateDuration -= pattern[i];
        }
        coOveOpti.pendingRunnable = new VibrateLoopPatternRunnable(this, pattern);
        coOveOpti.handler.postDelayed(coOveOpti.pendingRunnable, delay);
    }
}
