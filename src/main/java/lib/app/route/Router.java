package lib.app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvoza.classroom.activity.login.LoginActivity;
import com.garvoza.classroom.activity.web.WebActivity;
import com.tz.imkit.ui.ChatActivity;

/**
 * Opens the app's screens. Home is opened through the app's launch intent.
 */
public class Router {

    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void afterLogout(Activity activity) {
        toLogin(activity);
    }

    /**
     * Opens Home (on top of the task, reusing it) and closes the login or switch screen.
     */
    public static void afterLogin(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    // mine: web pages and chat

    public static void toWebView(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(WebActivity.EXTRA_URL, url));
    }

    public static void openWebPage(Context context, String url) {
        toWebView(context, url);
    }

    public static void openWebLink(Context context, String url) {
        toWebView(context, url);
    }

    public static void startChat(Context context, String contactId, int sessionType, int serviceStatus) {
        ChatActivity.start(context, contactId, sessionType, serviceStatus);
    }
}
