package g.classroom.app.mvp.view;

import com.tanzhou.common.mvp.BaseView;
import com.garvoza.classroom.entity.service.OneServiceBean;
import com.garvoza.classroom.entity.service.ServiceItemBean;

import java.util.List;

public interface OneServiceView extends BaseView {

    void onCourseServices(List<OneServiceBean> list);

    void onServices(List<ServiceItemBean> list);
}
