/*
 * Checks that each Sigmob video manager hands every SDK callback to its listeners in the order
 * they were added. The rewarded case also shows that adding the same listener twice still gives
 * one call per event. The full-screen case shows that a removed listener hears nothing more. Both
 * build their listeners as dynamic proxies that append "name:method:lastArgument" to one shared
 * list, and each test ends by comparing that list with the exact expected sequence.
 */
package ad.interstitial.sigmob;

import static org.junit.Assert.assertEquals;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Sigmob managers pass each SDK callback to every listener added, in the order added. */
@RunWith(RobolectricTestRunner.class)
public class VideoManagersTest {

  /**
   * All proxies of a test write to this one list, so it records the order across listeners as well
   * as across callbacks; JUnit makes a new test instance per test, so the list starts empty each
   * time.
   */
  private final List<String> heard = new ArrayList<>();

  /** A listener that notes "name:method:placement" for each call. */
  private <T> T listener(Class<T> type, String name) {
    // Every interface method records its call and returns null, which works only for void or
    // reference return types; a primitive return type would make the proxy throw.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> {
          if (method.getDeclaringClass() == Object.class) {
            // equals compares identity, so the manager sees the same proxy as equal to itself when
            // it checks for a repeat or removes a listener. hashCode and toString are answered by
            // the test instance, so all proxies share one hash code, which still agrees with
            // identity equality.
            return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
          }
          // The placement is the last argument of every callback used here, so
          // onVideoAdClosed(info, "p1") is recorded as "a:onVideoAdClosed:p1".
          heard.add(name + ":" + method.getName() + ":" + args[args.length - 1]);
          return null;
        }));
  }

  @Test
  public void rewardedManagerFansOutAndDropsAListenerAddedTwice() {
    RewardedVideoManager manager = new RewardedVideoManager();
    RewardedVideoListener a = listener(RewardedVideoListener.class, "a");
    manager.addSigmobListener(a);
    manager.addSigmobListener(listener(RewardedVideoListener.class, "b"));
    // Adding a again must not add a second entry: the expected list holds one "a:" line per event.
    manager.addSigmobListener(a);
    manager.onVideoAdLoadSuccess("p1");
    manager.onVideoAdClosed(new WindRewardInfo(true), "p1");
    manager.onVideoAdLoadError(WindAdError.ERROR_SIGMOB_NOT_INIT, "p2");
    assertEquals(List.of("a:onVideoAdLoadSuccess:p1", "b:onVideoAdLoadSuccess:p1",
        "a:onVideoAdClosed:p1", "b:onVideoAdClosed:p1",
        "a:onVideoAdLoadError:p2", "b:onVideoAdLoadError:p2"), heard);
  }

  @Test
  public void fullScreenManagerFansOutToEveryListenerAddedAndNotRemoved() {
    FullScreenVideoManager manager = new FullScreenVideoManager();
    FullScreenVideoListener a = listener(FullScreenVideoListener.class, "a");
    manager.addSigmobListener(a);
    manager.addSigmobListener(listener(FullScreenVideoListener.class, "b"));
    manager.onFullScreenVideoAdPlayStart("p1");
    manager.onFullScreenVideoAdClosed("p1");
    // After the removal, only b should hear the "p2" close.
    manager.removeSigmobListener(a);
    manager.onFullScreenVideoAdClosed("p2");
    assertEquals(List.of("a:onFullScreenVideoAdPlayStart:p1", "b:onFullScreenVideoAdPlayStart:p1",
        "a:onFullScreenVideoAdClosed:p1", "b:onFullScreenVideoAdClosed:p1",
        "b:onFullScreenVideoAdClosed:p2"), heard);
  }
}
