/*
 * Plays one vibration pattern for a VibrateLoopRunnable, using its activity, its repeat flag and
 * the vibration state shared in coOveOpti. It cancels any running vibration first. It then either
 * starts the pattern and stamps lastVibrateTime, which metHardwareFunc uses to align the next
 * start, or clears vibrateDuration when stopped.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.content.Context;
import android.os.Vibrator;

class VibrateLoopPatternRunnable implements Runnable {

    VibrateLoopPatternRunnable(VibrateLoopRunnable loop, long[] pattern)	{
        this.loop = loop;
        this.pattern = pattern;
    }

    final VibrateLoopRunnable loop;
    final long[] pattern;

    @Override
    public void 	run(){
        try	{
            Vibrator vibrator = (Vibrator) loop.pActivity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
            // repeatIndex -1 means stopped. The stored cycle length is then reset instead of
            // vibrating.
            if (coOveOpti.repeatIndex != -1) {
                // A repeat index of 0 loops the whole pattern from its first entry; -1 plays it
                // once.
                vibrator.vibrate(pattern, loop.bRepeat ? 0 : -1);
                coOveOpti.lastVibrateTime = System.currentTimeMillis();
            } else {
                coOveOpti.vibrateDuration = 0;
            }
        } catch	(NullPointerException nullException)	{
            nullException.printStackTrace();
        }
    }

}
