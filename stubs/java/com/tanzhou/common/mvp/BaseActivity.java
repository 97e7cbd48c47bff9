// Stand-in for the maker's common library (com.tanzhou.common, served by no registry): the base activity and its page hooks.
package com.tanzhou.common.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * onCreate reads the extras (initExtra); XBaseActivity then builds the page: setupContentView,
 * initStatusBar2, initWidget (initView), initListener (setListener), initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtra();
    }

    public abstract int getLayoutId();

    public void initExtra() {
    }

    public void setupContentView() {
        setContentView(getLayoutId());
    }

    public void initStatusBar2() {
    }

    public void initWidget(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
        setListener();
    }

    public void setListener() {
    }

    public void initData() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPause3();
    }

    public void onPause3() {
    }

    @Override
    public void onSuccess(Object data) {
    }

    /**
     * A failed request, for pages that react to it: the message or, on "V108", login.
     */
    public void onError(String code, String msg) {
        handleError(msg, code);
    }
}
