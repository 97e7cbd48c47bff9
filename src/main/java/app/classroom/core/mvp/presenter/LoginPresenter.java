/*
 * Drives phone login for LoginView: it requests an SMS code, logs in with the phone and code, then
 * fetches the user detail with the returned token. Only the SMS request has its own observer; the
 * other two rely on BasePresenter's handling, and LoginActivity chains them through onSuccess.
 */
package app.classroom.core.mvp.presenter;

import com.garvoza.classroom.entity.request.TokenBean;
import com.tanzhou.common.beans.RequestJsonBean;

import java.util.HashMap;

import app.classroom.core.mvp.view.LoginView;
import app.network.RetrofitClient;
import app.network.api.LoginApi;
import io.reactivex.Observable;
import lib.base.core.mvp.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView> {
    private final LoginApi api = RetrofitClient.create(LoginApi.class);

    public LoginPresenter(LoginView view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void getSmsCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        // The request body is a map with a single "phone" key.
        params.put("phone", phone);
        // The raw cast lets the response be observed as Object. Only success is overridden, so
        // failures take BaseObserver's default path.
        addDisposable((Observable) api.getSmsCode(params), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onSmsCodeSent();
            }
        });
    }

    public void loginByPhone(String phone, String code) {
        addDisposable(api.loginByPhone(phone, code));
    }

    public void synchronizeUserInfo(String token) {
        addDisposable(api.synchronizeUserInfo(new RequestJsonBean<>(new TokenBean(token))));
    }
}
