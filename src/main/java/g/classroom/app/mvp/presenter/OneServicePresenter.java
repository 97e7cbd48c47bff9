/*
 * Fetches services for the course screen. The course-wide list reaches view.onSuccess through the
 * default observer, while one course's service items, chosen by goodsId, reach view.onServices.
 */
package g.classroom.app.mvp.presenter;

import com.garvoza.classroom.entity.service.ServiceItemBean;

import java.util.List;

import app.network.RetrofitClient;
import app.network.api.ServiceApi;
import g.classroom.app.mvp.view.OneServiceView;
import lib.base.core.mvp.BasePresenter;

public class OneServicePresenter extends BasePresenter<OneServiceView> {

    public OneServicePresenter(OneServiceView view) {
        super(view);
    }

    public void listCourseServices() {
        addDisposable(RetrofitClient.create(ServiceApi.class).listCourseServices());
    }

    public void listServices(String goodsId) {
        // A custom observer is needed so the item list goes to onServices rather than onSuccess.
        // Error replies keep BaseObserver's default handling.
        addDisposable(RetrofitClient.create(ServiceApi.class).listServices(goodsId), new BaseObserver<List<ServiceItemBean>>() {
            @Override
            public void onSuccess(List<ServiceItemBean> data) {
                view.onServices(data);
            }
        });
    }
}
