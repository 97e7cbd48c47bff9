// Stand-in for the maker's common library (com.tanzhou.common, served by no registry): the base fragment and its page hooks.
package com.tanzhou.common.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * XBaseFragment and LazyLoadFragment build the page: initView(), initWidget (initView(Bundle)),
 * initData.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initWidget(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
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

    public void onFailure(String code, String msg) {
        handleError(msg, code);
    }
}
