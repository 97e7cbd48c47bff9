/*
 * Drives the login screen under Robolectric against the test server that AppTestBase provides. The
 * first test asks for an SMS code, reads the issued code back from the server, logs in, and then
 * checks the stored account, the IM account and that the Home screen starts. The second test
 * points the app at a silent local socket and checks that empty fields only raise toasts and never
 * open a connection.
 */
package com.garvoza.classroom.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.tzedu.imlib.core.TzIMCore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import lib.base.core.util.UserManager;

public class LoginActivityTest extends AppTestBase {
    private static final String PHONE = "13800000002";

    @Test
    public void logsInWithSmsCodeAndOpensHome() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etPhone.setText(PHONE);
        activity.findViewById(R.id.btn_get_code).performClick();
        // The code request is asynchronous, so the test waits for its success toast; only then has
        // the server issued a code for getSmsCode to return.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // The code is taken from the server for this phone, so the test never hard-codes it.
        activity.etCode.setText(server.getSmsCode(PHONE));
        activity.findViewById(R.id.btn_login).performClick();
        // The activity finishing marks a completed login; every assertion below reads state that
        // the login wrote.
        await(activity::isFinishing);

        assertEquals("100003", UserManager.getInstance().getAccount());
        assertEquals("stu_100003", UserManager.getInstance().getImAccid());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("stu_100003", TzIMCore.account);
        assertEquals("com.garvoza.classroom.activity.HomeActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyPhoneOrCodeSendsNoRequest() throws Exception {
        // Port 0 binds a free loopback port with a backlog of 1, and nothing ever answers on it,
        // so the base URL below sends any request here.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The base URL is set before the activity is built, so that the screen's requests use
            // this address.
            System.setProperty("classroom.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(activity.findViewById(R.id.btn_get_code));
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

            activity.etPhone.setText(PHONE);
            click(activity.findViewById(R.id.btn_login));
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

            // With a 300 ms timeout, accept throws SocketTimeoutException only if no connection
            // arrived, which shows that neither click sent a request.
            socket.setSoTimeout(300);
            assertThrows(SocketTimeoutException.class, socket::accept);
        }
    }
}
