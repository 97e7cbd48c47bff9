/*
 * Issues the account-management requests for AccountManageView: listing accounts by account or
 * phone, fetching details for a set of uids, logging in as another account and reading that
 * account's login info. Each call passes its Observable to BasePresenter's addDisposable without
 * an observer of its own, so results reach the view through the base class.
 */
package app.classroom.core.mvp.presenter;

import com.garvoza.classroom.entity.request.AccountUidListBean;
import com.garvoza.classroom.entity.request.TokenBean;
import com.tanzhou.common.beans.RequestJsonBean;

import app.classroom.core.mvp.view.AccountManageView;
import app.network.RetrofitClient;
import app.network.api.AccountApi;
import app.network.api.LoginApi;
import lib.base.core.mvp.BasePresenter;

public class AccountManagePresenter extends BasePresenter<AccountManageView> {
    private final AccountApi api = RetrofitClient.create(AccountApi.class);

    public AccountManagePresenter(AccountManageView view) {
        super(view);
    }

    public void getAccountList(String account, String phone) {
        addDisposable(api.queryAccountList(account, phone));
    }

    public void getAccountDetails(AccountUidListBean uids) {
        // The uid list is wrapped in RequestJsonBean to form the JSON request body.
        addDisposable(api.queryAccountDetails(new RequestJsonBean<>(uids)));
    }

    public void switchAccount(String account) {
        addDisposable(api.loginByAccount(account));
    }

    /** The new account's detail, read with its token. */
    public void getLoginInfo(TokenBean token) {
        // LoginApi is created on each call here, unlike AccountApi, which is held as a field.
        addDisposable(RetrofitClient.create(LoginApi.class).synchronizeUserInfo(new RequestJsonBean<>(token)));
    }
}
