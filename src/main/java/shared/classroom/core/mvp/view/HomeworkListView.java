package shared.classroom.core.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * Homework lists and questions arrive in onSuccess.
 */
public interface HomeworkListView extends BaseView {

    void onFailure(String code, String msg);

    default void onSubmitSuccess() {
    }
}
