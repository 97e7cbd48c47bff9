/*
 * Shows a short toast on the caller's Context. Unlike ToastUtil, it takes the message before the
 * Context.
 */
package lib.app.route.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
