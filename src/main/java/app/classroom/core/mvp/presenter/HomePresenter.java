/*
 * Sends the home screen's requests: the update check, page-access collection, call heartbeats and
 * call-state reports. Every request except the update check goes through report, which subscribes
 * with empty callbacks, so the view learns nothing about those requests.
 */
package app.classroom.core.mvp.presenter;

import com.garvoza.classroom.entity.request.ColletPageAccessBean;
import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.tz.imkit.entity.VideoCallRequestBean;

import app.classroom.core.mvp.view.HomeView;
import app.network.RetrofitClient;
import app.network.api.AppCommonApi;
import app.network.api.CallApi;
import io.reactivex.Observable;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.util.UserManager;

public class HomePresenter extends BasePresenter<HomeView> {
    private final AppCommonApi api = RetrofitClient.create(AppCommonApi.class);
    private final CallApi callApi = RetrofitClient.create(CallApi.class);

    public HomePresenter(HomeView view) {
        super(view);
    }

    public void checkAppUpdate() {
        addDisposable(api.getNewestVersion());
    }

    @SuppressWarnings("unchecked")
    public void collectPageAccess(ColletPageAccessBean bean) {
        // The raw Observable cast lets this call's response type pass to report, which takes
        // HttpDataBean<Object>.
        report((Observable) api.collectPageAccess(new RequestJsonBean<>(bean)));
    }

    /**
     * Runs on the heartbeat Timer's thread.
     */
    public void sendHeartbeat() {
        // view is read once into a local, so a detach on another thread cannot make it null
        // between the check and its use.
        HomeView v = view;
        if (v == null) return;
        // The bean carries the view's current session id and the cached IM account id.
        report(callApi.sendHeartbeat(new RequestJsonBean<>(new VideoCallRequestBean(v.getSessionId(), UserManager.getInstance().getImAccid(), 0, 0))));
    }

    public void reportVideoCallState(VideoCallRequestBean bean) {
        report(callApi.reportVideoCallState(new RequestJsonBean<>(bean)));
    }

    /**
     * Reports show nothing, not even their failures.
     */
    private void report(Observable<HttpDataBean<Object>> call) {
        addDisposable(call, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }
}
