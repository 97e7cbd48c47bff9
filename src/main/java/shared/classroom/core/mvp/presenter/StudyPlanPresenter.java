/*
 * Loads the day's study plan and the study overview, and closes plans, through one StudyApi.
 * getTodayPlan starts two independent requests whose replies both reach the view's onSuccess.
 * closePlan wraps the plan id in RemovePlanBean and reports only success.
 */
package shared.classroom.core.mvp.presenter;

import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.study.RemovePlanBean;

import app.network.RetrofitClient;
import app.network.api.StudyApi;
import io.reactivex.Observable;
import lib.base.core.mvp.BasePresenter;
import shared.classroom.core.mvp.view.StudyPlanView;

public class StudyPlanPresenter extends BasePresenter<StudyPlanView> {
    private final StudyApi api = RetrofitClient.create(StudyApi.class);

    public StudyPlanPresenter(StudyPlanView view) {
        super(view);
    }

    /**
     * 今日计划和学习概况，都交给 view.onSuccess.
     */
    public void getTodayPlan() {
        // The two calls are not chained, so their replies may arrive in either order; the view
        // must tell them apart by type.
        addDisposable(api.getStudyOverview());
        addDisposable(api.getTodayPlan());
    }

    @SuppressWarnings("unchecked")
    public void closePlan(String planId) {
        addDisposable((Observable) api.closePlan(new RequestJsonBean<>(new RemovePlanBean(planId))), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onClosePlanSuccess();
            }
        });
    }
}
