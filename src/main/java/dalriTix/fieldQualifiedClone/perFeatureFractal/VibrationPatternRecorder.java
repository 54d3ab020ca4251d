package dalriTix.fieldQualifiedClone.perFeatureFractal;

import java.util.ArrayList;

/**
 * Adds one pause and vibration pair to the shared pattern list.
 */
final class VibrationPatternRecorder implements Runnable {
    final int pauseMs;
    final int vibrateMs;

    VibrationPatternRecorder(int pauseMs, int vibrateMs) {
        this.pauseMs = pauseMs;
        this.vibrateMs = vibrateMs;
    }

    public void run() {
        long pause = this.pauseMs;
        long vibrate = this.vibrateMs;
        if (coOveOpti.vibrationPattern == null) {
            coOveOpti.vibrationPattern = new ArrayList<>();
        }
        // drop the closing pair that was appended when the pattern was last played
        if (coOveOpti.patternClosed) {
            coOveOpti.vibrationPattern.remove(coOveOpti.vibrationPattern.size() - 1);
            coOveOpti.vibrationPattern.remove(coOveOpti.vibrationPattern.size() - 1);
            coOveOpti.patternClosed = false;
        }
        // The first pause is stored in firstPause and replaced by 0 so playback starts at
        // once. For example, (300,100) then (200,50) gives [0,100,200,50].
        if (coOveOpti.vibrationPattern.size() == 0) {
            coOveOpti.firstPause = pause;
            coOveOpti.vibrationPattern.add(0L);
        } else {
            coOveOpti.vibrationPattern.add(pause);
        }
        coOveOpti.vibrationPattern.add(vibrate);
    }
}
