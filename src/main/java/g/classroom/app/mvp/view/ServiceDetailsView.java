/*
 * ServiceDetailsPresenter calls this for every failed request, network failures included.
 */
package g.classroom.app.mvp.view;

import com.tanzhou.common.mvp.BaseView;

public interface ServiceDetailsView extends BaseView {

    void onError(String code, String msg);
}
