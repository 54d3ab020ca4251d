/*
 * Holds two public static flags for splash and banner visibility, which other tasks in this
 * package reset to false.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

public class AdStateFlags {

    private static String LOG_TAG = "dalriTix.controlCo.parenthesesPrintAudio.mmrzirk";

    public static boolean isSplashShowing = false;

    public static boolean isBannerShowing = false;
}
