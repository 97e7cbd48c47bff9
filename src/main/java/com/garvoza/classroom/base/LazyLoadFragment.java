/*
 * Defers a fragment's real layout and first data load until the fragment is both visible and its
 * activity is created, with visibility reported through setUserVisibleHint. onCreateView returns a
 * placeholder FrameLayout, and inflateLayout later swaps in the subclass layout, binds views and
 * runs initView and initWidget. lazyInitData then calls initData once the layout exists and both
 * flags are set. The fragment also creates its presenter and loading dialog, routes errors,
 * reports page analytics, and releases EventBus, presenter and bindings when its view is
 * destroyed.
 */
package com.garvoza.classroom.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;

import com.tanzhou.common.mvp.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.login.LoginActivity;

import lib.app.route.Router;
import lib.app.route.util.ToastHelper;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.util.LogUtil;
import lib.base.core.util.UserManager;
import lib.base.ui.dialog.LoadingDialog;
import lib.base.ui.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class LazyLoadFragment<P extends BasePresenter> extends BaseFragment {
    /**
     * Kept from onCreateView so the deferred inflateLayout can pass it on to initWidget.
     */
    public Bundle savedInstanceState;
    public View rootView;
    /**
     * True while the placeholder is shown; lazyInitData waits for it to turn false so it does not
     * run initData before views are bound.
     */
    public boolean needInflate = true;
    public Unbinder unbinder;
    public P presenter;
    public Activity activity;
    public LoadingDialog loadingDialog;

    public final String logTag = getClass().getSimpleName();

    public void initWithBundle(Bundle savedInstanceState) {
        initView();
        initWidget(savedInstanceState);
    }

    /**
     * Both flags are cleared after initData runs, so a later visibility change alone does not load
     * again; onActivityCreated must set the first flag again first.
     */
    public boolean isActivityCreated = false;
    public boolean isVisibleToUser = false;

    /**
     * All three conditions must hold together; whichever of onActivityCreated or
     * setUserVisibleHint arrives last triggers the load.
     */
    private void lazyInitData() {
        if (isActivityCreated && isVisibleToUser && !needInflate) {
            initData();
            isActivityCreated = false;
            isVisibleToUser = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        lazyInitData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The placeholder root must be a FrameLayout, because inflateLayout casts rootView to one.
        rootView = inflater.inflate(R.layout.fragment_base_lazy_load_layout, null);
        loadingDialog = new LoadingDialog(activity);
        presenter = createPresenter();
        this.savedInstanceState = savedInstanceState;
        // Covers a visibility hint that came before the view existed: setUserVisibleHint set the
        // flag but could not inflate while isActivityCreated was false. Inflation therefore
        // happens here, and initData follows in onActivityCreated.
        if (isVisibleToUser && needInflate) {
            inflateLayout();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // A new view starts as the placeholder again, so it takes the real layout once shown.
        needInflate = true;
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d(logTag, "setUserVisibleHint: setUserVisibleHint");
        if (isVisibleToUser) {
            // Inflates now only if the activity is already created; otherwise onCreateView does it
            // later.
            if (needInflate && isActivityCreated) {
                LogUtil.d(logTag, "setUserVisibleHint: ");
                inflateLayout();
            }
            this.isVisibleToUser = true;
            lazyInitData();
        } else {
            this.isVisibleToUser = false;
        }
    }

    private void inflateLayout() {
        // Cleared first, so the real layout is added at most once per view.
        needInflate = false;
        FrameLayout container = (FrameLayout) rootView;
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), container, false);
        // A view just inflated with attachToRoot false is not yet a child, so the placeholder is
        // removed and the real layout added.
        if (container.indexOfChild(view) < 0) {
            container.removeAllViews();
            container.addView(view);
            // Binding comes after addView so ButterKnife finds the real views in the container;
            // the Unbinder is released in onDestroyView.
            unbinder = ButterKnife.bind(this, container);
            initWithBundle(savedInstanceState);
        }
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void initData();

    public void showToast(String message, Context context) {
        ToastHelper.show(message, context);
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
            // Skips when the dialog is already showing or the activity is finishing. Any
            // exception, including one from a null activity, is caught and printed.
            if (!loadingDialog.isShowing() && !activity.isFinishing()) {
                loadingDialog.show(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(String message, String code) {
        // isEmpty guards a null code before equals. Code V108 opens login, finishes other
        // activities except LoginActivity, then logs the user out; any other code only shows the
        // message.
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

    public abstract P createPresenter();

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
}
