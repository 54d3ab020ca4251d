package dalriTix.fieldQualifiedClone.perFeatureFractal;

import java.util.ArrayList;

/**
 * Adds one pause and vibration pair to the shared pattern list.
 */
final class VibrationPatternRecorder implements Runnable {
    final int fleepTick;
    final int fVibrateTick;

    VibrationPatternRecorder(int i, int i2) {
        this.fleepTick = i;
        this.fVibrateTick = i2;
    }

    public void run() {
        long pause = (long) this.fleepTick;
        long vibrate = (long) this.fVibrateTick;
        if (coOveOpti.pendingItems == null) {
            coOveOpti.pendingItems = new ArrayList();
        }
        // drop the closing pair that was appended when the pattern was last played
        if (coOveOpti.hasPending) {
            coOveOpti.pendingItems.remove(coOveOpti.pendingItems.size() - 1);
            coOveOpti.pendingItems.remove(coOveOpti.pendingItems.size() - 1);
            coOveOpti.hasPending = false;
        }
        // The first pause is stored in pendingTimestamp and replaced by 0 so playback starts at
        // once. For example, (300,100) then (200,50) gives [0,100,200,50].
        if (coOveOpti.pendingItems.size() == 0) {
            coOveOpti.pendingTimestamp = pause;
            coOveOpti.pendingItems.add(0L);
        } else {
            coOveOpti.pendingItems.add(pause);
        }
        coOveOpti.pendingItems.add(vibrate);
    }
}
