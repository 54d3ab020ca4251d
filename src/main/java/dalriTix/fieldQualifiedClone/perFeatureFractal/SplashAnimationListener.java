/*
 * Listens to the splash fade-out that coOveOpti.addSplashImage attaches to the splash image. When
 * the fade ends, it calls coOveOpti.removeSplash with the same layout the views were added to.
 * Start and repeat events are ignored.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import dalriTix.controlCo.util.log.Logger;

final class SplashAnimationListener implements Animation.AnimationListener {

  SplashAnimationListener(final FrameLayout layout) {
    this.layout = layout;
  }

  final FrameLayout layout;

  @Override
  public void onAnimationEnd(final Animation animation) {
    Logger.debug(coOveOpti.TAG, "动画播放完成");
    coOveOpti.removeSplash(layout);
  }

  @Override
  public void onAnimationRepeat(final Animation animation) {
  }

  @Override
  public void onAnimationStart(final Animation animation) {
  }
}
