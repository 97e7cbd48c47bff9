/*
 * Loads one service's details and submits a reservation. Both requests go through one private
 * helper, so success and failure reach the view by the same two callbacks.
 */
package g.classroom.app.mvp.presenter;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.request.ReserveServiceParamBean;

import app.network.RetrofitClient;
import app.network.api.ServiceApi;
import g.classroom.app.mvp.view.ServiceDetailsView;
import io.reactivex.Observable;
import lib.base.core.mvp.BasePresenter;

public class ServiceDetailsPresenter extends BasePresenter<ServiceDetailsView> {

    public ServiceDetailsPresenter(ServiceDetailsView view) {
        super(view);
    }

    public void loadDetails(String goodsId, String serviceProductId) {
        call(RetrofitClient.create(ServiceApi.class).getServiceDetail(goodsId, serviceProductId));
    }

    public void reserveService(ReserveServiceParamBean bean) {
        call(RetrofitClient.create(ServiceApi.class).reserveService(new RequestJsonBean<>(bean)));
    }

    /**
     * 失败交给 view.onError，由页面决定是否显示错误页
     */
    private <T> void call(Observable<HttpDataBean<T>> observable) {
        // Overriding the code-and-message onError replaces BaseObserver's default
        // view.handleError, so every error reply reaches the view as is. A network failure also
        // lands here, as code "-1" with NETWORK_ERROR.
        addDisposable(observable, new BaseObserver<T>() {
            @Override
            public void onSuccess(T data) {
                // Details and reservation results both come through this one callback.
                view.onSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                view.onError(code, msg);
            }
        });
    }
}
