/*
 * Refreshes permission state, then reposts itself on the main handler, repeating every delayMillis
 * once first posted.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.hashPrTa;

final class PermissionRefreshTask implements Runnable {
   @Override
   public void run() {
      constantRawPixel.refreshPermissionState();
      constantRawPixel.mainHandler.postDelayed(this, constantRawPixel.delayMillis);
   }
}
