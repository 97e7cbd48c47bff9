package lib.base.core.mvp;

import static org.junit.Assert.assertEquals;

import com.garvoza.classroom.activity.mine.MineScreensTest;
import com.garvoza.classroom.entity.login.AppUpDataBean;
import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.mvp.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.RetrofitClient;
import app.network.api.AppCommonApi;
import app.network.api.LoginApi;
import app.network.api.UserProfileApi;
import backend.BackendStandIn;
import io.reactivex.Observable;
import lib.base.core.util.UserManager;

@RunWith(RobolectricTestRunner.class)
public class PresenterDeliveryTest {
    static class View implements BaseView {
        String msg, code;
        Object data;
        public void showLoading(String m) {}
        public void onHideLoading() {}
        public void showError(String m) {}
        public void handleError(String m, String c) { msg = m; code = c; }
        public void onSuccess(Object d) { data = d; }
    }

    static <T> View deliver(Observable<HttpDataBean<T>> call) throws InterruptedException {
        View v = new View();
        new BasePresenter<>(v).addDisposable(call);
        MineScreensTest.await(() -> v.code != null || v.data != null);
        return v;
    }

    @Test public void dataErrorCodeV108AndNoServer() throws Exception {
        BackendStandIn server = MineScreensTest.startServer();
        try {
            MineScreensTest.signIn(server, "13800000001");
            assertEquals("1.1.0", ((AppUpDataBean) deliver(RetrofitClient.create(AppCommonApi.class).getNewestVersion()).data).getVersionName());
            View v = deliver(RetrofitClient.create(LoginApi.class).loginByPhone("13800000001", "bad"));
            assertEquals("验证码错误 400", v.msg + " " + v.code);
            UserManager.getInstance().setToken("unknown");
            assertEquals("V108", deliver(RetrofitClient.create(UserProfileApi.class).getCustomInfo()).code);
            UserManager.getInstance().logout();
            assertEquals("V108", deliver(RetrofitClient.create(UserProfileApi.class).getCustomInfo()).code);
        } finally {
            server.stop();
        }
        View v = deliver(RetrofitClient.create(UserProfileApi.class).getCustomInfo());
        assertEquals(BasePresenter.NETWORK_ERROR + " -1", v.msg + " " + v.code);
    }
}
