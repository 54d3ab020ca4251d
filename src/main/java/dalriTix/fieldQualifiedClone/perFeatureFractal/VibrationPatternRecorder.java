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
        if (AppHelper.pendingItems == null) {
            AppHelper.pendingItems = new ArrayList();
        }
        // drop the closing pair that was appended when the pattern was last played
        if (AppHelper.hasPending) {
            AppHelper.pendingItems.remove(AppHelper.pendingItems.size() - 1);
            AppHelper.pendingItems.remove(AppHelper.pendingItems.size() - 1);
            AppHelper.hasPending = false;
        }
        // The first pause is stored in pendingTimestamp and replaced by 0 so playback starts at
        // once. For example, (300,100) then (200,50) gives [0,100,200,50].
        if (AppHelper.pendingItems.size() == 0) {
            AppHelper.pendingTimestamp = pause;
            AppHelper.pendingItems.add(0L);
        } else {
            AppHelper.pendingItems.add(pause);
        }
        AppHelper.pendingItems.add(vibrate);
    }
}
