/*
 * Turns a message time into a relative label by comparing calendar fields of the date with the
 * current time in the default time zone.
 */
package module.classroom.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Chat list time: today "HH:mm", yesterday "昨天", this year "MM-dd", else "yyyy-MM-dd"; with
     * brief false the older dates also carry " HH:mm".
     */
    public static String format(Date date, boolean brief) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar rolls the year back when needed, so on 1 January yesterday correctly matches 31
        // December of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (isSameDay(day, now)) {
            // Today returns early with only the time, so the time part is never appended twice.
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (isSameDay(day, yesterday)) {
            // The quotes make SimpleDateFormat print the word literally. With brief false the
            // label becomes the word followed by the time, for example "昨天 09:05".
            pattern = "'昨天'";
        } else if (day.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(brief ? pattern : pattern + " HH:mm", Locale.CHINA).format(date);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Compares year and day of year, so the same calendar date in different years is not a
        // match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
