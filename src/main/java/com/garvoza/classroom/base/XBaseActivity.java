/*
 * Base activity for presenter-backed screens. onCreate locks portrait and creates the loading
 * dialog and presenter, then initPage runs content view, view binding, status bar, widgets,
 * listeners and data in a fixed order. Shared helpers show toasts and loading, send the V108 error
 * code to login, launch a WeChat mini program, and hide the keyboard on taps on the content root.
 * Resources are served with font scale held at 1, and onDestroy releases EventBus registration and
 * the presenter.
 */
package com.garvoza.classroom.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;

import com.tanzhou.common.mvp.BaseActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.garvoza.classroom.activity.login.LoginActivity;

import com.gyf.immersionbar.ImmersionBar;

import lib.app.route.Router;
import lib.base.core.mvp.BasePresenter;
import lib.base.core.util.UserManager;
import lib.base.ui.dialog.LoadingDialog;
import lib.base.ui.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class XBaseActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;
    public Activity activity;
    public LoadingDialog loadingDialog;
    public final String logTag = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Failures here are swallowed so onCreate continues; loadingDialog may then stay null, and
        // showLoading creates it on demand.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            loadingDialog = new LoadingDialog(activity);
        } catch (Exception e) {
        }
        // The presenter exists before initPage, so initWidget, initListener and initData can
        // already use it.
        presenter = createPresenter();
        initPage(savedInstanceState);
    }

    public void initPage(Bundle savedInstanceState) {
        // The content view must be set before bind, since ButterKnife looks up views in it;
        // widgets, listeners and data come after binding.
        setupContentView();
        ButterKnife.bind(this);
        initStatusBar2();
        initWidget(savedInstanceState);
        initListener();
        initData();
    }

    /**
     * 小程序的方法
     */
    public void launchMiniProgram(boolean isDiScc) {
        String deliveryPath = "";
        // The flag picks one of two target page paths; the rest of the request is the same either
        // way.
        if (isDiScc){
             deliveryPath = "/pages/webview/index?link=https://m.shop.example/prod?activityId=431"+"&source=5_1006";
        }else {
            deliveryPath = "/pages/webview/index?link=https://m.shop.example/prod?activityId=423"+"&source=5_1006";
        }

        // Builds a WeChat OpenSDK launch request for the mini program named in userName at the
        // chosen path and sends it through the API instance.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = deliveryPath;// 拉起小程序页面的路径
        req.miniprogramType = 0;

        api.sendReq(req);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Holds fontScale at 1 so sp text ignores the system font-size setting: at a scale of 1.3
        // a 14sp label would draw as 18.2dp, but here it draws as 14dp. The update runs only when
        // the scale differs.
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 注册事件
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * 设置状态栏样式
     */
    public void initStatusBar() {
        // Dark status bar icons over white system bars; fitsSystemWindows keeps content below the
        // status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(android.R.color.white)
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void initStatusBar2() {
        initStatusBar();
    }

    public abstract P createPresenter();


    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void handleError(String message, String code) {
        // isEmpty guards a null code; V108 opens login, closes other activities except
        // LoginActivity and logs out, while other codes show the message.
        if (!TextUtils.isEmpty(code) && code.equals("V108")) {  //直接返回到登录页
            Router.toLogin(this);
            ActivityUtils.finishOtherActivities(LoginActivity.class);
            UserManager.getInstance().logout();
        } else {
            showMessage(message);
        }
    }

    public void showTimedMessage(String message, int timedMillsc) {
        ToastUtil.showTimed(this, message, timedMillsc);
    }

    @Override
    public void showLoading(String message) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            // Skips when already showing or when this activity is finishing, so no dialog is
            // attached to a closing window.
            if (!loadingDialog.isShowing() && !isFinishing()) {
                loadingDialog.show(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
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

    @Override
    public void onDestroy() {
        // EventBus is unregistered before super.onDestroy, and the presenter is detached from this
        // view after it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; this call and the one in onPause must stay paired.
        MobclickAgent.onResume(this);//友盟
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟
    }

    //Hide the soft keyboard by clicking the blank area of the screen
    public void setupHideKeyboard() {
        // Taps that no child view consumes reach the content root and hide the keyboard.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardOnClick(XBaseActivity.this);
            }
        });
    }

    public static void hideKeyboardOnClick(XBaseActivity activity) {
        activity.hideSoftInput();
    }

    private void hideSoftInput() {
        // The focused view supplies the window token; with nothing focused, nothing is done.
        View  view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
