/*
 * Checks that launchMiniProgram builds WeChat mini program launch requests. The test installs a
 * fake WeChat package whose signature the SDK accepts and registers a content provider under the
 * SDK's authority. That provider records the selection arguments of each query, and the test
 * compares them per call.
 */
package com.garvoza.classroom.base;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MiniProgramTest extends AppTestBase {

    // WeChat's side: the SDK passes the launch as query arguments
    public static class WeChat extends ContentProvider {
        /**
         * Static, so the test can read what the provider instance received; entries arrive in call
         * order.
         */
        static final ArrayList<String[]> sent = new ArrayList<>();
        public boolean onCreate() { return true; }
        /**
         * Records the arguments of each query and returns no cursor.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { sent.add(a); return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void sendsLaunchRequestToWeChat() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The SDK sends only to a WeChat signed with its certificate.
        var cert = Pattern.compile("3082[0-9a-f]{500,}").matcher(new String(
                com.tencent.mm.opensdk.openapi.IWXAPI.class.getResourceAsStream("WXApiImplComm.class").readAllBytes(), "ISO-8859-1"));
        cert.find();
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[] {new Signature(cert.group())};
        shadowOf(activity.getPackageManager()).installPackage(wx);
        // The provider is registered under the authority that the SDK queries, so its launch calls
        // land in sent.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");

        activity.launchMiniProgram(true);
        activity.launchMiniProgram(false);
        // Call 0 (true) must carry activityId 431 and call 1 (false) 423; both carry type 0 and
        // empty extData.
        for (int i = 0; i < 2; i++) { // appId, userName, path, miniprogramType, extData
            assertArrayEquals(new String[] {"YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID", "/pages/webview/index?link="
                    + "https://m.shop.example/prod?activityId=" + (i == 0 ? 431 : 423) + "&source=5_1006", "0", ""}, WeChat.sent.get(i));
        }
    }
}
