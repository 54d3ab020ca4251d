/*
 * Samples this process's memory into PerfLogger's queue every 500 ms with state "time" and an
 * empty ct column, until PerfLogger.running is false; exceptions are printed and sampling
 * continues.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.memoryLog;

import android.app.Activity;

final class MemoryMonitorThread extends Thread {

    final Activity activity;

    MemoryMonitorThread(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        while (PerfLogger.running) {
            try {
                PerfLogger.recordProcessMemory(activity, "", "time");
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
