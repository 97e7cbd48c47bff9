/*
 * Checks how BasePresenter delivers replies to its BaseView. A successful getNewestVersion reply
 * must reach onSuccess as an AppUpDataBean with version 1.1.0. A login refused with a wrong code
 * must reach handleError with the server's message and code 400. Once the test server is stopped,
 * a request must reach handleError with NETWORK_ERROR and code -1.
 */
package lib.base.core.mvp;

import static org.junit.Assert.assertEquals;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.entity.login.AppUpDataBean;
import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.mvp.BaseView;

import org.junit.Test;

import app.network.RetrofitClient;
import app.network.api.AppCommonApi;
import app.network.api.LoginApi;
import app.network.api.UserProfileApi;
import io.reactivex.Observable;

public class PresenterDeliveryTest extends AppTestBase {
    /**
     * Records what the presenter delivers, either the message and code of an error or the success
     * data. The loading and showError calls leave it unchanged.
     */
    static class View implements BaseView {
        String msg, code;
        Object data;
        public void showLoading(String m) {}
        public void onHideLoading() {}
        public void showError(String m) {}
        public void handleError(String m, String c) { msg = m; code = c; }
        public void onSuccess(Object d) { data = d; }
    }

    /**
     * Subscribes call through a fresh presenter, then waits until an error code or data has
     * arrived.
     */
    static <T> View deliver(Observable<HttpDataBean<T>> call) throws InterruptedException {
        View v = new View();
        new BasePresenter<>(v).addDisposable(call);
        await(() -> v.code != null || v.data != null);
        return v;
    }

    @Test public void dataErrorCodeAndNoServer() throws Exception {
        assertEquals("1.1.0", ((AppUpDataBean) deliver(RetrofitClient.create(AppCommonApi.class).getNewestVersion()).data).getVersionName());
        View v = deliver(RetrofitClient.create(LoginApi.class).loginByPhone("13800000001", "bad"));
        assertEquals("验证码错误 400", v.msg + " " + v.code);
        // With the server stopped, no reply can come, so the presenter's network-error path is
        // what gets tested.
        server.stop();
        v = deliver(RetrofitClient.create(UserProfileApi.class).getCustomInfo());
        assertEquals(BasePresenter.NETWORK_ERROR + " -1", v.msg + " " + v.code);
    }
}
