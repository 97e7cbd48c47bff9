package app.classroom.core.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * The uploaded image URL (String), then the save result (Boolean), arrive in onSuccess.
 */
public interface ModifyAvatarView extends BaseView {

    void onError(Object o);
}
