package g.classroom.app.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * onSuccess 收到预约列表（List）或取消结果（Integer）
 */
public interface MySubscribeView extends BaseView {
}
