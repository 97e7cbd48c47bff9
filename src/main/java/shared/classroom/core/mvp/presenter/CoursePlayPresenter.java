/*
 * Fetches a course's chapter list through StudyApi; addDisposable is given the call alone, so how
 * the reply reaches the view is left to BasePresenter's default handling.
 */
package shared.classroom.core.mvp.presenter;

import com.tanzhou.common.mvp.BaseView;

import app.network.RetrofitClient;
import app.network.api.StudyApi;
import lib.base.core.mvp.BasePresenter;

public class CoursePlayPresenter extends BasePresenter<BaseView> {

    public CoursePlayPresenter(BaseView view) {
        super(view);
    }

    /**
     * 课程章节目录，交给 view.onSuccess.
     */
    public void getChapterContents(String goodsId) {
        addDisposable(RetrofitClient.create(StudyApi.class).getChapterContents(goodsId));
    }
}
