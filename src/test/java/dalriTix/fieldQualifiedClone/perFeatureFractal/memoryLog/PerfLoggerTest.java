/*
 * Turns on isShowMemory in the shared tagAs config, starts PerfLogger's monitor and waits for its
 * log file on external storage. The file is named from the app name, the myChannel value and the
 * device id. The shadow gives ActivityManager process memory to report, and the monitor is stopped
 * in finally whether or not the file appears.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.memoryLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.os.Debug;
import android.os.Environment;

import appbase.bridge.core.BridgeActivity;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import sdk.platform.core.deviceid.DeviceIdUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowEnvironment;

import testsupport.Game;

/** With isShowMemory on, memory lines reach the log file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PerfLoggerTest.ProcessMemoryShadow.class)
public class PerfLoggerTest {

  /** Robolectric's ActivityManager has no process memory: the system's answer, all zero. */
  @Implements(ActivityManager.class)
  public static class ProcessMemoryShadow extends ShadowActivityManager {
    /**
     * Returns one empty Debug.MemoryInfo for whatever pids are asked for, so the logger gets a
     * zero reading instead of an empty array.
     */
    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
      return new Debug.MemoryInfo[] {new Debug.MemoryInfo()};
    }
  }

  @Test
  public void memoryLinesAreWrittenWhenShowMemoryIsOn() throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    BridgeActivity activity = Game.start();
    tagAs.config.put("isShowMemory", "true");
    tagAs.config.put("myChannel", "test");
    File log = new File(Environment.getExternalStorageDirectory(),
        tagAs.getAppName() + "_test/" + DeviceIdUtil.getDeviceId() + ".txt");
    PerfLogger.initMonitor(activity, null);
    try {
      // Polls at most 50 times at 100 ms, five seconds in all, and stops as soon as the file
      // exists with content; if it never does, the read below fails.
      for (int i = 0; i < 50 && (!log.exists() || log.length() == 0); i++) {
        Thread.sleep(100);
      }
    } finally {
      PerfLogger.stopMonitor();
    }
    String line = Files.readAllLines(log.toPath()).get(0);
    String[] fields = line.split("\t");
    // The first line splits on tabs into 11 fields, and the eleventh is the literal time.
    assertEquals(line, 11, fields.length);
    assertEquals("time", fields[10]);
    // The second memory string ends in the unit letter B.
    assertTrue(PerfLogger.getMemoryInfoStrings(activity)[1].endsWith("B"));
  }
}
