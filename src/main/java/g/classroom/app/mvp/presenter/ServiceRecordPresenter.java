/*
 * Requests one page of service records filtered by status, passing pageIndex and pageSize to the
 * API unchanged. The page reaches view.onSuccess through BasePresenter's default observer.
 */
package g.classroom.app.mvp.presenter;

import app.network.RetrofitClient;
import app.network.api.ServiceApi;
import g.classroom.app.mvp.view.ServiceRecordView;
import lib.base.core.mvp.BasePresenter;

public class ServiceRecordPresenter extends BasePresenter<ServiceRecordView> {

    public ServiceRecordPresenter(ServiceRecordView view) {
        super(view);
    }

    public void loadRecords(String status, int pageIndex, int pageSize) {
        addDisposable(RetrofitClient.create(ServiceApi.class).getServiceRecords(status, pageIndex, pageSize));
    }
}
