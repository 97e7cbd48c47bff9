/*
 * Signs a user in with a phone number and an SMS code. Button clicks check the input and call
 * LoginPresenter, and results come back in two onSuccess steps. First the login token triggers a
 * user-detail request; then the detail is cached in UserManager, used for IM login and followed by
 * the post-login route. onSmsCodeSent only confirms the code request.
 */
package com.garvoza.classroom.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tzedu.imlib.api.TzIMApi;
import com.garvoza.classroom.R;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.entity.login.LoginInfoBean;
import com.garvoza.classroom.entity.login.TzLoginInfoBean;

import app.classroom.core.mvp.presenter.LoginPresenter;
import app.classroom.core.mvp.view.LoginView;
import app.classroom.core.util.UserCache;
import lib.app.route.Router;

/**
 * 类描述：手机号验证码登录
 */
public class LoginActivity extends XBaseActivity<LoginPresenter> implements LoginView, TzIMApi {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Both buttons share this method, and the phone check runs first, so neither action proceeds
     * with an empty number.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_login})
    public void onClick(View v) {
        // Because of trim, a number made only of spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.login_phone_hint));
            return;
        }
        switch (v.getId()) {
            case R.id.btn_get_code:
                presenter.getSmsCode(phone);
                break;
            case R.id.btn_login:
                String code = etCode.getText().toString().trim();
                // The code is required only for login, not for requesting one.
                if (TextUtils.isEmpty(code)) {
                    showMessage(getString(R.string.login_code_hint));
                    return;
                }
                // Loading appears just before the request, so a validation message never leaves it
                // showing.
                showLoading(getString(R.string.login_loading));
                presenter.loginByPhone(phone, code);
                break;
        }
    }

    @Override
    public void onSmsCodeSent() {
        showMessage(getString(R.string.sms_code_sent));
    }

    /**
     * The login token leads to the user detail, which is cached before IM login and Home.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof TzLoginInfoBean) {
            presenter.synchronizeUserInfo(((TzLoginInfoBean) o).getToken());
        } else if (o instanceof LoginInfoBean) {
            LoginInfoBean.UserDetail detail = ((LoginInfoBean) o).getUserDetail();
            // A response without user detail is reported as a failed login, and nothing is cached.
            if (detail == null) {
                showMessage(getString(R.string.login_failed));
                return;
            }
            // The detail is cached before IM login and routing, so the next screens read the new
            // token and account.
            UserCache.save(detail);
            imLogin(detail.getAccid(), detail.getStaticToken(), detail.getAppKey());
            Router.afterLogin(this);
        }
    }
}
