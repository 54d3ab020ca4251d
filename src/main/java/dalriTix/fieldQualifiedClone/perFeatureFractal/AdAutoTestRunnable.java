/*
 * Logs the content string at error level under a fixed tag. If the content matches one of two
 * fixed commands, it sends the auto-test enable or disable event through the EventBus singleton
 * with a null payload. coOveOpti.benefitClipboard schedules it on the UI thread.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventBus;
import dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe.EventCode;

final class AdAutoTestRunnable implements Runnable {
  AdAutoTestRunnable(String content) {
    this.content=content;
  }

  final String content;

  @Override
  public void run() {
    Logger.error("测试","dosonthingbyLUa："+content);
    // Only these two strings send the auto-test events. Any other content is just logged.
    if("enable_ad_auto_test".equals(content)) { 
      EventBus.getInstance().sendEvent(EventCode.AD_AUTO_TEST_ENABLED, null);
    } else if("disable_ad_auto_test".equals(content)) { 
      EventBus.getInstance().sendEvent(EventCode.AD_AUTO_TEST_DISABLED, null);
    } 
  }
}
