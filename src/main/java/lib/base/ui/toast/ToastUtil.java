/*
 * Shows toasts, either short ones on the application Context or long ones cut off by a timer.
 */
package lib.base.ui.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {

    /**
     * Uses the Application Context from Utils.getApp, so no Activity is needed.
     */
    public static void show(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown for timedMillis, then cancelled.
     */
    public static void showTimed(Context context, String message, int timedMillis) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
        // The cancel runs on the main looper after timedMillis. A delay longer than LENGTH_LONG's
        // own duration cannot keep the toast up any longer.
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, timedMillis);
    }
}
