package g.classroom.app.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * onSuccess 收到一页记录（ServiceRecordMainBean）
 */
public interface ServiceRecordView extends BaseView {
}
