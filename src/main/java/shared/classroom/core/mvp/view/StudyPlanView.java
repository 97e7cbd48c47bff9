package shared.classroom.core.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * Today's plan (ToDayStudyBean) and the overview (TotalStudyBean) arrive in onSuccess.
 */
public interface StudyPlanView extends BaseView {

    void onClosePlanSuccess();
}
