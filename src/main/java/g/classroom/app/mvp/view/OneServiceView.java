/*
 * View contract that OneServicePresenter.listServices calls on the main thread with one course's
 * service items.
 */
package g.classroom.app.mvp.view;

import com.tanzhou.common.mvp.BaseView;
import com.garvoza.classroom.entity.service.ServiceItemBean;

import java.util.List;

/**
 * onSuccess 收到课程服务列表；onServices 收到一门课的服务类目
 */
public interface OneServiceView extends BaseView {

    void onServices(List<ServiceItemBean> list);
}
