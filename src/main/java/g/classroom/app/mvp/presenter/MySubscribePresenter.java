/*
 * Loads the user's reservations and cancels one by id. Both calls use BasePresenter's
 * single-argument addDisposable, so every successful reply reaches view.onSuccess, and the view
 * tells the list from the cancel result.
 */
package g.classroom.app.mvp.presenter;

import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.request.CommonParamBean;

import app.network.RetrofitClient;
import app.network.api.ServiceApi;
import g.classroom.app.mvp.view.MySubscribeView;
import lib.base.core.mvp.BasePresenter;

public class MySubscribePresenter extends BasePresenter<MySubscribeView> {

    public MySubscribePresenter(MySubscribeView view) {
        super(view);
    }

    public void listMyReservations() {
        addDisposable(RetrofitClient.create(ServiceApi.class).listMyReservations());
    }

    public void cancelReservation(String id) {
        // The id travels as a CommonParamBean wrapped in a RequestJsonBean request body.
        addDisposable(RetrofitClient.create(ServiceApi.class).cancelReservation(new RequestJsonBean<>(new CommonParamBean(id))));
    }
}
