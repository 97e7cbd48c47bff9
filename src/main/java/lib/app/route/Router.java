/*
 * Each static method builds an explicit Intent for one screen, puts that screen's extras under
 * fixed string keys and starts it from the given Context. Home is reached through the package's
 * launch intent with task flags, so an existing Home is brought forward rather than a second one
 * stacked. The receiving activities must read exactly the key names used here.
 */
package lib.app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvoza.classroom.activity.homework.CourseHomeworkActivity;
import com.garvoza.classroom.activity.login.LoginActivity;
import com.garvoza.classroom.activity.service.ServiceDetailsActivity;
import com.garvoza.classroom.activity.service.ServiceTeacherActivity;
import com.garvoza.classroom.activity.service.SubscribeSuccessActivity;
import com.garvoza.classroom.activity.video.VideoStudyActivity;
import com.garvoza.classroom.activity.web.WebActivity;
import com.garvoza.classroom.entity.service.ReserveServiceBean;
import com.tz.imkit.ui.ChatActivity;

/**
 * Opens the app's screens. Home is opened through the app's launch intent.
 */
public class Router {

    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-Activity Context, such as the Application, needs
        // FLAG_ACTIVITY_NEW_TASK. From an Activity, login opens in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Only opens the login screen. Stored session data and the calling activity are left as they
     * are.
     */
    public static void afterLogout(Activity activity) {
        toLogin(activity);
    }

    /**
     * Opens Home (on top of the task, reusing it) and closes the login or switch screen.
     */
    public static void afterLogin(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // If Home already exists in the task, CLEAR_TOP finishes every activity above it, so
        // earlier screens do not stay behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Finishing the caller covers the case where Home was not yet in the task, so back from
        // Home cannot return to login.
        activity.finish();
    }

    // mine: web pages and chat

    public static void toWebView(Context context, String url) {
        // The URL is the only extra, stored under WebActivity's own key constant.
        context.startActivity(new Intent(context, WebActivity.class).putExtra(WebActivity.EXTRA_URL, url));
    }

    /**
     * Alias of toWebView, as is openWebLink below. All three open the same screen.
     */
    public static void openWebPage(Context context, String url) {
        toWebView(context, url);
    }

    public static void openWebLink(Context context, String url) {
        toWebView(context, url);
    }

    /**
     * Delegates to ChatActivity's own start method, passing the session type and service status as
     * given.
     */
    public static void startChat(Context context, String contactId, int sessionType, int serviceStatus) {
        ChatActivity.start(context, contactId, sessionType, serviceStatus);
    }

    // study
    public static void toHomeworkList(Context context, String goodsId, String courseName) {
        // The extra keys "goodsId" and "courseName" are plain literals and must match what the
        // homework screen reads.
        context.startActivity(new Intent(context, CourseHomeworkActivity.class)
                .putExtra("goodsId", goodsId).putExtra("courseName", courseName));
    }

    public static void toCoursePlay(Context context, String courseId, String goodsId, int type) {
        context.startActivity(new Intent(context, VideoStudyActivity.class)
                .putExtra("courseId", courseId).putExtra("goodsId", goodsId).putExtra("type", type));
    }

    // service: details, teacher times, reservation success, Home tab

    public static void openServiceDetails(Context context, String goodsId, String courseId, String serviceProductId, int mode, int enterTag) {
        // mode and enterTag are passed through unchanged; ServiceDetailsActivity decides what they
        // mean.
        context.startActivity(new Intent(context, ServiceDetailsActivity.class).putExtra("goodsId", goodsId).putExtra("courseId", courseId)
                .putExtra("serviceProductId", serviceProductId).putExtra("mode", mode).putExtra("enterTag", enterTag));
    }

    public static void openServiceTeacher(Context context, String goodsId, String courseId, String serviceProductId,
                                          String teacherId, String empId, int mode, int enterTag) {
        // Carries the same extras as the details screen plus the teacher's two ids.
        context.startActivity(new Intent(context, ServiceTeacherActivity.class).putExtra("goodsId", goodsId).putExtra("courseId", courseId)
                .putExtra("serviceProductId", serviceProductId).putExtra("teacherId", teacherId).putExtra("empId", empId)
                .putExtra("mode", mode).putExtra("enterTag", enterTag));
    }

    public static void openSubscribeSuccess(Context context, ReserveServiceBean bean) {
        // The bean goes in as an extra object, so it must be Serializable or Parcelable for
        // putExtra to accept it.
        context.startActivity(new Intent(context, SubscribeSuccessActivity.class).putExtra("serviceBean", bean));
    }

    /**
     * Opens Home (single task) on a tab; onNewIntent reads index and data.
     */
    public static void openMainTab(Context context, int index, String data) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("index", index).putExtra("data", data);
        // Adding SINGLE_TOP to CLEAR_TOP keeps a running Home instance instead of recreating it.
        // NEW_TASK lets any Context, not only an Activity, start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
