/*
 * Fetches the signed-in user's custom profile for MineView. The API is made once per presenter,
 * and the result is handled through BasePresenter.
 */
package com.classroom.app.mvp.presenter;

import com.classroom.app.mvp.view.MineView;

import app.network.RetrofitClient;
import app.network.api.UserProfileApi;
import lib.base.core.mvp.BasePresenter;

public class MinePresenter extends BasePresenter<MineView> {
    private final UserProfileApi api = RetrofitClient.create(UserProfileApi.class);

    public MinePresenter(MineView view) {
        super(view);
    }

    public void getUserInfo() {
        addDisposable(api.getCustomInfo());
    }
}
