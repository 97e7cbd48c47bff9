package lib.base.core.mvp;

import com.tanzhou.common.beans.HttpDataBean;
import com.tanzhou.common.mvp.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a backend call off the main thread and hands its reply to the view on the main thread.
 */
public class BasePresenter<V extends BaseView> {
    public static final String NETWORK_ERROR = "网络异常，请稍后重试";

    public V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /**
     * The reply's data goes to view.onSuccess.
     */
    public <T> void addDisposable(Observable<HttpDataBean<T>> call) {
        addDisposable(call, new BaseObserver<T>() {
            @Override
            public void onSuccess(T data) {
                view.onSuccess(data);
            }
        });
    }

    public <T> void addDisposable(Observable<HttpDataBean<T>> call, BaseObserver<T> observer) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Nothing is delivered once the view is detached.
     */
    public abstract class BaseObserver<T> extends DisposableObserver<HttpDataBean<T>> {

        public abstract void onSuccess(T data);

        /**
         * An error reply: the view shows the message, or goes back to login on "V108".
         */
        public void onError(String code, String msg) {
            view.handleError(msg, code);
        }

        @Override
        public void onNext(HttpDataBean<T> bean) {
            if (view == null) {
                return;
            }
            view.onHideLoading();
            if (bean.isSuccess()) {
                onSuccess(bean.getData());
            } else {
                onError(bean.getCode(), bean.getMsg());
            }
        }

        /**
         * No reply at all (no server, no network, unreadable body).
         */
        @Override
        public void onError(Throwable e) {
            if (view == null) {
                return;
            }
            view.onHideLoading();
            onError("-1", NETWORK_ERROR);
        }

        @Override
        public void onComplete() {
        }
    }
}
