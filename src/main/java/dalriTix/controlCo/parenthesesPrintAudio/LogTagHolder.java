/*
 * Holds a single private static log tag string.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

public class LogTagHolder {
    private static String LOG_TAG = "dalriTix.controlCo.parenthesesPrintAudio.nnacqhh1y";
}
