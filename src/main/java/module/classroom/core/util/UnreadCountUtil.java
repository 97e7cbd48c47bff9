package module.classroom.core.util;

import android.view.View;
import android.widget.TextView;

public class UnreadCountUtil {

    /** Hides both views at 0 or null, shows the number up to 99 and the max view beyond. */
    public static void setUnreadCount(TextView count, TextView max, Integer n) {
        int unread = n == null ? 0 : n;
        count.setVisibility(unread > 0 && unread <= 99 ? View.VISIBLE : View.GONE);
        max.setVisibility(unread > 99 ? View.VISIBLE : View.GONE);
        if (unread > 0) count.setText(String.valueOf(unread));
    }
}
