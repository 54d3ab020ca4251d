package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Holds only a log tag.
 */
public class InterstitialTagHolder {

    private static String logTag = "dalriTix.controlCo.parenthesesPrintAudio.arv7uifs";

}
