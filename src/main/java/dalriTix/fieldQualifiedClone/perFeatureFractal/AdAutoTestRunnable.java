package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventBus;

final class AdAutoTestRunnable implements Runnable {
  AdAutoTestRunnable(String content) {
    this.content=content;
  }

  final String content;

  @Override
  public void run() {
    Logger.error("测试","dosonthingbyLUa："+content);
    // Only these two strings send events 10 and 11. Any other content is just logged.
    if("enable_ad_auto_test".equals(content)) { 
      EventBus.getInstance().sendEvent(10, null);
    } else if("disable_ad_auto_test".equals(content)) { 
      EventBus.getInstance().sendEvent(11, null);
    } 
  }
}
