package shared.classroom.core.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * The course page: the course list arrives in onSuccess, the other replies in their own callbacks.
 */
public interface StudyCourseView extends BaseView {

    void onFailure(String code, String msg);

    void onStudyPlanSuccess(Object data);

    void onCheckContractSuccess(Object data);

    void onFormulatePlanSuccess(Object data);
}
