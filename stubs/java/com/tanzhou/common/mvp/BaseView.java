// Stand-in for the maker's common library (com.tanzhou.common, served by no registry): what a presenter hands its results to.
package com.tanzhou.common.mvp;

/** BaseActivity and BaseFragment implement it. */
public interface BaseView {
    void showLoading(String message);

    void onHideLoading();

    void showError(String message);

    /**
     * An error reply's message and code; "V108" means the session is no longer valid.
     */
    void handleError(String message, String code);

    /**
     * A successful reply's data (null when the reply carries none).
     */
    void onSuccess(Object data);
}
