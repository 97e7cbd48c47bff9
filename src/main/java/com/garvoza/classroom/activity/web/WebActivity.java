/*
 * Loads the page named by the url extra into a WebView with JavaScript turned on; no presenter is
 * used.
 */
package com.garvoza.classroom.activity.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garvoza.classroom.R;
import com.garvoza.classroom.base.XBaseActivity;

import lib.base.core.mvp.BasePresenter;

/**
 * 网页：shows the "url" extra in a WebView.
 */
public class WebActivity extends XBaseActivity<BasePresenter> {
    public static final String EXTRA_URL = "url";

    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
