/*
 * Holds only a private static log tag made from the class's full name and a fixed suffix.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

public class TagHolder {
    private static String LOG_TAG = TagHolder.class.getName() + "LKCTAG";
}
