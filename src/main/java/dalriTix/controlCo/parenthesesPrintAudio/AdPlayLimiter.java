package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * Holds only a log tag; this class has no limiting logic.
 */
public class AdPlayLimiter {

    private static String logTag = "dalriTix.controlCo.parenthesesPrintAudio.arv7uifs";

}
