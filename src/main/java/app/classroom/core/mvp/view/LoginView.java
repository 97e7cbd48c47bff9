package app.classroom.core.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * Login results arrive in onSuccess: TzLoginInfoBean (the token), then LoginInfoBean.
 */
public interface LoginView extends BaseView {

    void onSmsCodeSent();
}
