/*
 * Drains the lines PerfLogger queues in pendingLines every 500 ms, joins them into one string and
 * hands it to PerfLogger.writeToFile. The loop runs only while both PerfLogger.running and
 * PerfLogger.showMemory are true. Any exception stops all logging by clearing running.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.memoryLog;

import java.util.Iterator;

final class LogWriterThread extends Thread {
    LogWriterThread() {
    }

    public void run() {
        while (PerfLogger.running && PerfLogger.showMemory) {
            try {
                // When nothing is queued, the lock and the file write are both skipped.
                if (PerfLogger.pendingLines != null && PerfLogger.pendingLines.size() > 0) {
                    String joinedLines = "";
                    // Holds the lock recordProcessMemory adds under, so no line is cleared unwritten.
                    synchronized (PerfLogger.class) {
                        for (Iterator<String> iterator = PerfLogger.pendingLines.iterator(); iterator.hasNext();) {
                            String line = iterator.next();
                            joinedLines += line;
                        }
                        PerfLogger.pendingLines.clear();
                    }
                    PerfLogger.writeToFile(joinedLines);
                }
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the shared flag also ends MemoryMonitorThread's loop at its next check.
                PerfLogger.running = false;
            }
        }
    }
}
