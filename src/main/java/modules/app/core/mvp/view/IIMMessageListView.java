package modules.app.core.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * The chat users (List of IMChatUserBean) arrive in onSuccess, the service status in
 * onStatusChecked (0 when the check failed).
 */
public interface IIMMessageListView extends BaseView {

    void onStatusChecked(Object status);

    void onError(String code, String msg);
}
