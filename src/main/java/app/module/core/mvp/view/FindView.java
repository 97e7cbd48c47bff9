package app.module.core.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * The ranking page arrives in onSuccess (RankingInfoMainBean); a failed request in onError.
 */
public interface FindView extends BaseView {

    void onError(String code, String msg);
}
