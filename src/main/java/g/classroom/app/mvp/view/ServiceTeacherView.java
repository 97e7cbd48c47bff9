package g.classroom.app.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * onSuccess 收到老师时段（List）或预约结果（ReserveServiceBean）
 */
public interface ServiceTeacherView extends BaseView {
}
