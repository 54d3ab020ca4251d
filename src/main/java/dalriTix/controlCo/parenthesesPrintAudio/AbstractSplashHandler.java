/*
 * Declares the four splash steps a subclass provides: preparing the splash, loading and showing
 * its ad, and closing it.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.app.Activity;

abstract public class AbstractSplashHandler {

    private static String className = "dalriTix.controlCo.parenthesesPrintAudio.E3pwpGHbKkvp9BnJd5e";

    public abstract void loadSplashAd(Activity activity);
    public abstract void showSplashAd(Activity activity);
    public abstract void onSplashInit(Activity activity);
    public abstract void closeSplash();

}
