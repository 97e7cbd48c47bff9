/*
 * Settings screen with two actions: opening AccountSwitchActivity and logging out. It has no
 * presenter. SetActivity_ViewBinding binds clicks on both ids to onClick, which picks the action
 * by view id.
 */
package com.garvoza.classroom.activity.mine;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.login.LoginActivity;
import com.garvoza.classroom.base.XBaseActivity;
import com.tzedu.imlib.api.TzIMApi;

import lib.app.route.Router;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.util.UserManager;

/**
 * 设置：切换账号、退出登录
 */
public class SetActivity extends XBaseActivity<BasePresenter> implements TzIMApi {

    @Override
    public BasePresenter createPresenter() {
        // No presenter: nothing on this screen calls one.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @OnClick({R.id.rel_account_switch, R.id.tv_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_account_switch:
                ActivityUtils.startActivity(AccountSwitchActivity.class);
                break;
            case R.id.tv_logout:
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        // The order matters: the IM session is closed and the stored user cleared first. Then
        // Router.afterLogout runs, and last every activity except LoginActivity is finished.
        imLogout();
        UserManager.getInstance().clear();
        Router.afterLogout(this);
        ActivityUtils.finishOtherActivities(LoginActivity.class);
    }
}
