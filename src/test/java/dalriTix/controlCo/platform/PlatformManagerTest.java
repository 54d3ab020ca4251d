/*
 * Checks the channel platform: after init, login runs without logging any warning, and exit passes
 * false once to its callback before returning.
 */
package dalriTix.controlCo.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testsupport.Game;

/** The channel platform: login only after init; exit answers its callback. */
@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {

  @Test
  public void initThenLoginLogsInAndExitAnswers() {
    Activity activity = Game.start();
    PlatformManager platform = PlatformManager.getInstance();
    platform.init(activity);
    // Clearing the log after init means only what login writes is checked for warnings.
    ShadowLog.clear();
    platform.login(activity);
    assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.type == Log.WARN));

    List<Boolean> answers = new ArrayList<>();
    // The callback must already have been given its single false value by the time exit returns.
    platform.exit(activity, answers::add);
    assertEquals(List.of(false), answers);
  }
}
