package app.classroom.core.mvp.view;

import com.tanzhou.common.mvp.BaseView;
import com.tzedu.imlib.api.IMControllerApi;

/**
 * The update check's AppUpDataBean arrives in onSuccess; getSessionId is the current call's session.
 */
public interface HomeView extends BaseView, IMControllerApi {

    void onFailure(Object msg);
}
