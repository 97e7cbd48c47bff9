package com.garvoza.classroom.activity.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garvoza.classroom.R;
import com.tzedu.imlib.core.TzIMCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import lib.base.core.util.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000002";

    /** Runs the main looper until done holds (the calls run on Rx's io threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void logsInWithSmsCodeAndOpensHome() throws Exception {
        BackendStandIn server = BackendStandIn.start("stubs/data/sample.json", 0);
        System.setProperty("classroom.baseUrl", server.getBaseUrl());
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            activity.etPhone.setText(PHONE);
            activity.findViewById(R.id.btn_get_code).performClick();
            await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

            activity.etCode.setText(server.getSmsCode(PHONE));
            activity.findViewById(R.id.btn_login).performClick();
            await(activity::isFinishing);

            assertEquals("100003", UserManager.getInstance().getAccount());
            assertEquals("stu_100003", UserManager.getInstance().getImAccid());
            assertTrue(UserManager.getInstance().isLogin());
            assertEquals("stu_100003", TzIMCore.account);
            assertEquals("com.garvoza.classroom.activity.HomeActivity",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void emptyPhoneOrCodeSendsNoRequest() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("classroom.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            activity.findViewById(R.id.btn_get_code).performClick();
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
            shadowOf(getMainLooper()).idle();

            activity.etPhone.setText(PHONE);
            activity.findViewById(R.id.btn_login).performClick();
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

            socket.setSoTimeout(300);
            assertThrows(SocketTimeoutException.class, socket::accept);
        }
    }
}
