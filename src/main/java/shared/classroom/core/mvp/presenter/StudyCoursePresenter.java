/*
 * Drives the study-course page: it lists courses by page, checks an order's contract, loads a
 * study plan and submits a new plan, all through one StudyApi. Every call uses the inner Observer,
 * which fixes error handling to view.onFailure, so each request only chooses its success callback.
 * The course list goes to the generic onSuccess and each other reply goes to its own view method.
 */
package shared.classroom.core.mvp.presenter;

import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.study.CheckContractBean;
import com.garvoza.classroom.entity.study.CourseStudyBean;
import com.garvoza.classroom.entity.study.CourseStudyMainBean;
import com.garvoza.classroom.entity.study.FormulatePlanBean;

import app.network.RetrofitClient;
import app.network.api.StudyApi;
import io.reactivex.Observable;
import lib.base.core.mvp.BasePresenter;
import shared.classroom.core.mvp.view.StudyCourseView;

public class StudyCoursePresenter extends BasePresenter<StudyCourseView> {
    private final StudyApi api = RetrofitClient.create(StudyApi.class);

    public StudyCoursePresenter(StudyCourseView view) {
        super(view);
    }

    /**
     * Errors of every call go to view.onFailure.
     */
    abstract class Observer<T> extends BaseObserver<T> {
        /**
         * The inner class is non-static, so it reads this presenter's view field; each request's
         * subclass supplies only onSuccess.
         */
        @Override
        public void onError(String code, String msg) {
            view.onFailure(code, msg);
        }
    }

    public void getCourseList(int pageNo, int pageSize) {
        addDisposable(api.listStudyCourses(pageNo, pageSize), new Observer<CourseStudyMainBean>() {
            @Override
            public void onSuccess(CourseStudyMainBean data) {
                view.onSuccess(data);
            }
        });
    }

    public void checkContract(String orderNo) {
        addDisposable(api.checkContract(orderNo), new Observer<CheckContractBean>() {
            @Override
            public void onSuccess(CheckContractBean data) {
                view.onCheckContractSuccess(data);
            }
        });
    }

    public void getStudyPlan(String planId) {
        addDisposable(api.getLearnPlan(planId), new Observer<CourseStudyBean>() {
            @Override
            public void onSuccess(CourseStudyBean data) {
                view.onStudyPlanSuccess(data);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void formulatePlan(FormulatePlanBean bean) {
        // As with submitting homework, the raw cast lets the body be read as Object; the data is
        // passed on as it arrives.
        addDisposable((Observable) api.formulatePlan(new RequestJsonBean<>(bean)), new Observer<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onFormulatePlanSuccess(data);
            }
        });
    }
}
