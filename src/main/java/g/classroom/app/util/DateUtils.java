/*
 * Formats epoch milliseconds as a dashed date in the device's default time zone, using a new
 * formatter on each call.
 */
package g.classroom.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Epoch milliseconds as "yyyy-MM-dd". */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
