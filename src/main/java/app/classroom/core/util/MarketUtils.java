/*
 * Opens an app-store page for a package, or opens a URL in whatever app handles it, through a
 * shared singleton.
 */
package app.classroom.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开应用市场或浏览器
 */
public class MarketUtils {
    private static final MarketUtils INSTANCE = new MarketUtils();

    public static MarketUtils getInstance() {
        return INSTANCE;
    }

    /**
     * False when no installed app handles market links.
     */
    public boolean openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Checking resolution first turns a missing store into a false return instead of a failed
        // startActivity.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        // NEW_TASK lets a non-Activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
