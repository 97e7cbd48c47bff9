/*
 * Base fragment that builds its whole page in onCreateView. It inflates the subclass layout, binds
 * views, stores the host activity, creates the loading dialog and presenter, then runs initView,
 * initWidget and initData. Unlike LazyLoadFragment, data loads as soon as the view is created,
 * whether or not the fragment is visible. Helpers show toasts and loading, send the V108 error
 * code to login and report page start and end to analytics. onDestroyView undoes EventBus
 * registration, the presenter link and view bindings.
 */
package com.garvoza.classroom.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;

import com.tanzhou.common.mvp.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.garvoza.classroom.activity.login.LoginActivity;

import lib.app.route.Router;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.util.UserManager;
import lib.base.ui.dialog.LoadingDialog;
import lib.base.ui.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class XBaseFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;
    public Unbinder unbinder;
    public View rootView;
    public Activity activity;
    public LoadingDialog loadingDialog;
    public final String logTag = getClass().getSimpleName();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Set here rather than in onAttach; showLoading and showTimedMessage read this field.
        activity = getActivity();
        loadingDialog = new LoadingDialog(activity);
        presenter = createPresenter();
        // Runs after binding and presenter creation, so init code can use both. Because it runs
        // from onCreateView, initData runs again whenever the view is recreated, such as on return
        // from the back stack.
        initPage(savedInstanceState);
        return rootView;
    }

    public void initPage(Bundle savedInstanceState) {
        // initView only forwards to the onViewCreated hook, which subclasses override.
        initView();
        initWidget(savedInstanceState);
        initData();
    }

    public abstract P createPresenter();

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void initView() {
        onViewCreated();
    }

    public void onViewCreated() {
    }

    @Override
    public void showLoading(String message) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }
            // Skips when already showing or when the host is finishing; any exception, including
            // one from a null activity, is caught and printed.
            if (!loadingDialog.isShowing() && !activity.isFinishing()) {
                loadingDialog.show(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(String message, String code) {
        // isEmpty guards a null code; V108 opens login, closes other activities except
        // LoginActivity and logs out, while other codes show the message.
        if (!TextUtils.isEmpty(code) && code.equals("V108")) {  //直接返回到登录页
            Router.toLogin(getContext());
            ActivityUtils.finishOtherActivities(LoginActivity.class);
            UserManager.getInstance().logout();
        } else {
            showMessage(message);
        }
    }

    @Override
    public void onHideLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismissLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTimedMessage(String message, int timedMillsc) {
        ToastUtil.showTimed(activity, message, timedMillsc);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end here and page start in onResume use the same class simple name, so the two
        // calls pair up.
        MobclickAgent.onPageEnd(getClass().getSimpleName());

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events reaching a fragment whose views are going away.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled after unbinding so a later onDestroyView does not unbind the same views
            // twice.
            unbinder = null;
        }
    }
}
