/*
 * Backs the IM conversation list by fetching profile data for a batch of IM account ids and
 * checking the service status with one contact. One ServiceApi instance is created per presenter
 * and reused for both requests. Custom observers send the results to list- and status-specific
 * view callbacks instead of the shared defaults.
 */
package modules.app.core.mvp.presenter;

import com.garvoza.classroom.entity.im.IMChatUserBean;
import com.tanzhou.common.beans.RequestJsonBean;

import java.util.ArrayList;
import java.util.List;

import app.network.RetrofitClient;
import app.network.api.ServiceApi;
import lib.base.core.mvp.BasePresenter;
import modules.app.core.mvp.view.IIMMessageListView;

public class IMMessageListPresenter extends BasePresenter<IIMMessageListView> {
    private final ServiceApi api = RetrofitClient.create(ServiceApi.class);

    public IMMessageListPresenter(IIMMessageListView view) {
        super(view);
    }

    /** Nicknames and avatars of the given IM accounts. */
    public void loadUserInfos(List<String> accids) {
        // The ids are copied into a new ArrayList before being wrapped as the request body.
        addDisposable(api.listImChatUsers(new RequestJsonBean<>(new ArrayList<>(accids))), new BaseObserver<List<IMChatUserBean>>() {
            @Override
            public void onSuccess(List<IMChatUserBean> data) {
                // A null data field becomes an empty list, so the view never receives null.
                view.onSuccess(data != null ? data : new ArrayList<IMChatUserBean>());
            }

            @Override
            public void onError(String code, String msg) {
                // Every error reply, login expiry included, goes straight to the view's onError
                // instead of BaseObserver's handler.
                view.onError(code, msg);
            }
        });
    }

    /** The service status with this contact; a failed check reports 0. */
    public void checkStatus(String accid) {
        addDisposable(api.getServiceStatus(accid), new BaseObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                view.onStatusChecked(data != null ? data : 0);
            }

            @Override
            public void onError(String code, String msg) {
                // The "V108" code still goes through BaseObserver's default handler to
                // view.handleError. Any other error reply, a network failure (code "-1") and a
                // null status all report 0.
                if ("V108".equals(code)) {
                    super.onError(code, msg);
                } else {
                    view.onStatusChecked(0);
                }
            }
        });
    }
}
