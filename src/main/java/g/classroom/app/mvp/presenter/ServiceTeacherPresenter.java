/*
 * Loads a teacher's bookable time slots for a service product and submits a reservation. Both use
 * the default observer, so slots and reservation results arrive at view.onSuccess, and error
 * replies go to view.handleError.
 */
package g.classroom.app.mvp.presenter;

import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.request.ReserveServiceParamBean;

import app.network.RetrofitClient;
import app.network.api.ServiceApi;
import g.classroom.app.mvp.view.ServiceTeacherView;
import lib.base.core.mvp.BasePresenter;

public class ServiceTeacherPresenter extends BasePresenter<ServiceTeacherView> {

    public ServiceTeacherPresenter(ServiceTeacherView view) {
        super(view);
    }

    public void loadTimeSlots(String teacherId, String serviceProductId) {
        addDisposable(RetrofitClient.create(ServiceApi.class).getTeacherTimeSlots(teacherId, serviceProductId));
    }

    public void reserveService(ReserveServiceParamBean bean) {
        // The request body is the bean wrapped in RequestJsonBean, as on the details screen.
        addDisposable(RetrofitClient.create(ServiceApi.class).reserveService(new RequestJsonBean<>(bean)));
    }
}
