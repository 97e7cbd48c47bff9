package app.classroom.core.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * Results arrive in onSuccess by type: AccountListBean, List of AccountDetailBean,
 * SwitchAccountBean, LoginInfoBean.
 */
public interface AccountManageView extends BaseView {
}
