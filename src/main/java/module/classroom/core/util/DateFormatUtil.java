/*
 * Formats epoch milliseconds as a year-month-day string with Chinese unit characters, in the
 * default time zone, using a new formatter per call.
 */
package module.classroom.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    /** Epoch milliseconds as "yyyy年MM月dd日". */
    public static String formatDay(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(time));
    }
}
