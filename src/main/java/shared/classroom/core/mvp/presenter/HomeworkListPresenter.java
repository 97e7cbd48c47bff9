/*
 * Loads homework courses, chapters and chapter details and submits answers through one HomeWorkApi
 * created with the presenter. The three fetches share request, which sends any payload type to
 * view.onSuccess and errors to view.onFailure, so the view must tell the replies apart by their
 * data. Submitting reports success through onSubmitSuccess without passing the reply on.
 */
package shared.classroom.core.mvp.presenter;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.garvoza.classroom.entity.homework.evaluation.HomeWorkAnswerBean;

import app.network.RetrofitClient;
import app.network.api.HomeWorkApi;
import io.reactivex.Observable;
import lib.base.core.mvp.BasePresenter;
import shared.classroom.core.mvp.view.HomeworkListView;

public class HomeworkListPresenter extends BasePresenter<HomeworkListView> {
    private final HomeWorkApi api = RetrofitClient.create(HomeWorkApi.class);

    public HomeworkListPresenter(HomeworkListView view) {
        super(view);
    }

    /**
     * The reply goes to view.onSuccess, an error to view.onFailure.
     */
    private <T> void request(Observable<HttpDataBean<T>> call) {
        addDisposable(call, new BaseObserver<T>() {
            @Override
            public void onSuccess(T data) {
                view.onSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }

    /**
     * 有作业的课程.
     */
    public void getHomeworkList() {
        request(api.getCourseHomeWorkList());
    }

    /**
     * 课程的全部作业章节.
     */
    public void listHomeWorks(String goodsId) {
        // Passes 0 and false as the two extra arguments; ApiTest shows that for goods g1 false
        // returns two chapters where true returns one.
        request(api.listHomeWorks(goodsId, 0, false));
    }

    public void getHomeWorkDetail(String syllabusId) {
        request(api.getHomeWorkDetail(syllabusId));
    }

    @SuppressWarnings("unchecked")
    public void submitHomeWork(HomeWorkAnswerBean bean) {
        // The raw Observable cast lets the reply be observed as Object, since only success matters
        // here; the cast is why unchecked warnings are suppressed.
        addDisposable((Observable) api.submitHomeWork(new RequestJsonBean<>(bean)), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                view.onSubmitSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }
}
