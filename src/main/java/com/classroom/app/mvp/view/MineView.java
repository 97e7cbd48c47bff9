package com.classroom.app.mvp.view;

import com.tanzhou.common.mvp.BaseView;

/**
 * The profile (UserCustomInfoBean) arrives in onSuccess.
 */
public interface MineView extends BaseView {
}
