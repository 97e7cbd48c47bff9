/*
 * Lists the accounts tied to the signed-in user and switches the session to the row the user taps.
 * initData sets up the list and adapter, then asks the presenter for the account list using the
 * stored account and password. Every presenter result comes back through onSuccess, which branches
 * on its runtime type to run a chain of requests: account list, then uid details, then table
 * refresh; or switch response, then token, then login info, then IM login, cache and routing.
 * accountList is shared by the adapter and the click listener, so it is refilled in place and
 * never swapped for a new list.
 */
package com.garvoza.classroom.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tzedu.imlib.api.TzIMApi;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.login.LoginActivity;
import com.garvoza.classroom.adapter.mine.AccountListAdapter;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.customview.RecyclerViewDivider;
import com.garvoza.classroom.entity.login.LoginInfoBean;
import com.garvoza.classroom.entity.request.AccountUidListBean;
import com.garvoza.classroom.entity.request.TokenBean;
import com.garvoza.classroom.entity.user.AccountDetailBean;
import com.garvoza.classroom.entity.user.AccountListBean;
import com.garvoza.classroom.entity.user.SwitchAccountBean;

import lib.base.core.util.UserManager;
import lib.app.route.Router;
import app.classroom.core.mvp.presenter.AccountManagePresenter;
import app.classroom.core.mvp.view.AccountManageView;
import app.classroom.core.util.UserCache;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 类描述：切换账号
 */
public class AccountSwitchActivity extends XBaseActivity<AccountManagePresenter> implements AccountManageView, TzIMApi {

    /**
     * Assigned by AccountSwitchActivity_ViewBinding when the activity is bound, so it is non-null
     * by the time initData runs.
     */
    @BindView(R.id.rv_account)
    public RecyclerView rvAccount;

    public AccountListAdapter accountAdapter;
    /**
     * The same instance is handed to the adapter, so refreshing works by clearing and refilling
     * this list followed by notifyDataSetChanged.
     */
    public List<AccountDetailBean> accountList;


    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // The list and adapter must exist before loadAccounts, because the detail result in
        // onSuccess writes straight into accountList.
        initRecyclerView();
        loadAccounts();
    }

    private void loadAccounts() {
        presenter.getAccountList(UserManager.getInstance().getAccount(), UserManager.getInstance().getPassword());
    }

    private void initRecyclerView() {
        accountList = new ArrayList<>();
        accountAdapter = new AccountListAdapter(accountList);

        // Adds a transparent gap of 12 dp between rows rather than a visible line.
        RecyclerViewDivider divider = new RecyclerViewDivider(this, 0, ConvertUtils.dp2px(12.0F), getResources().getColor(R.color.transparent));
        rvAccount.addItemDecoration(divider);

        rvAccount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAccount.setAdapter(accountAdapter);

        accountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Skips taps whose position is past the current list size, so no item is read out
                // of range.
                if (position < accountList.size()) {
                    // Tapping the account that is already signed in only shows an "already the
                    // current account" message and sends no switch request.
                    if (UserManager.getInstance().getAccount().equals(accountList.get(position).getAccount())) {
                        showMessage("已是当前账号");
                    } else {
                        presenter.switchAccount(accountList.get(position).getAccount());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is cleared and the field nulled on destroy; the null check keeps a repeated
        // call from failing.
        if (accountList != null) {
            accountList.clear();
            accountList = null;
        }
    }

    @Override
    public void onSuccess(Object o) {

        if (o instanceof AccountListBean) {
            AccountListBean bean = (AccountListBean) o;
            // A missing or empty user list sends no detail request, so the rows already shown stay
            // as they are.
            if (bean.getUserList() != null && bean.getUserList().size() > 0) {
                List<String> list = new ArrayList<>();
                // Collects only the uid of each user, e.g. three users give a three-element uid
                // list for one batch detail request.
                for (int i = 0; i < bean.getUserList().size(); i++) {
                    list.add(bean.getUserList().get(i).getUid());
                }
                AccountUidListBean uidListBean = new AccountUidListBean();
                uidListBean.setUids(list);
                presenter.getAccountDetails(uidListBean);
            }
        } else if (o instanceof List) {
            List<AccountDetailBean> list = (List<AccountDetailBean>) o;
            // An empty detail list leaves the previous rows in place instead of blanking the
            // screen.
            if (list.size() > 0) {
                accountList.clear();
                accountList.addAll(list);
                accountAdapter.notifyDataSetChanged();
            }
        } else if (o instanceof SwitchAccountBean) {
            SwitchAccountBean switchAccountBean = (SwitchAccountBean) o;
            // The token from the switch response is what fetches the new account's login info; the
            // switch is not finished until that result arrives.
            presenter.getLoginInfo(new TokenBean(switchAccountBean.getToken()));
        } else if (o instanceof LoginInfoBean) {
            LoginInfoBean bean = (LoginInfoBean) o;
            // A login result without user detail counts as a failed switch, and nothing is saved
            // or routed.
            if (bean.getUserDetail() != null) {
                showMessage("切换成功");
                switchLogin(bean);
            } else {
                showMessage("切换账号失败,请重试");
            }
        }
    }

    /**
     * IM login happens first, then the user detail is cached, then routing runs, so the next
     * screen finds the new user already stored.
     */
    private void switchLogin(LoginInfoBean bean) {
        imLogin(bean.getUserDetail().getAccid(), bean.getUserDetail().getStaticToken(),bean.getUserDetail().getAppKey());
        UserCache.save(bean.getUserDetail());
        Router.afterLogin(this);
    }

    private void logout() {
        imLogout();
        UserManager.getInstance().clear();
        Router.afterLogout(this);
        ActivityUtils.finishOtherActivities(LoginActivity.class);
    }

    @Override
    public AccountManagePresenter createPresenter() {
        return new AccountManagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_switch;
    }

    @Override
    public void onPause3() {
    }


}
