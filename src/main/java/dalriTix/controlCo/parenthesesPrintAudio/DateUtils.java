/*
 * Static helpers that turn epoch milliseconds into Date objects and strings, formatting with
 * SimpleDateFormat in the default locale and time zone.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private DateUtils(){}

    public static Date toDate(long date){
        return new Date(date);
    }

    public static String toDateString(Date date){
        return date.toString();
    }

    public static String formatDate(Date date, String formatStr){
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(date);
    }

    public static String formatSeconds(Date date){
        SimpleDateFormat format = new SimpleDateFormat("ss");
        return format.format(date);
    }

    /**
     * Joins the two-digit seconds field and Date.toString, each followed by "s"; a seconds field
     * of 7 gives "07s||", then the full date text and "s".
     */
    public static String formatTimeWithSeconds(long tick){
        return formatSeconds(toDate(tick)) + "s" + "||" + toDateString(toDate(tick)) + "s";
    }

    public static String millisToSeconds(long millis) {
        return String.valueOf(millis / 1000);
    }

    /**
     * Integer division truncates, so 1999 ms gives "1s"; a start after the end returns an error
     * text instead of a negative value.
     */
    public static String intervalSeconds(long startTime, long endTime) {
        if (startTime > endTime) {
            return "Interval Error(startTime>endTime)";
        }
        return millisToSeconds(endTime - startTime) + "s";
    }
}
