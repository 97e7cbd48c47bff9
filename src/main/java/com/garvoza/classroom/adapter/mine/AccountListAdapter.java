/*
 * Lists saved accounts with an avatar, a nickname and an account id. It marks the row whose
 * account equals the signed-in user's account with a "current account" label.
 */
package com.garvoza.classroom.adapter.mine;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.user.AccountDetailBean;

import module.base.core.util.ImageLoader;
import lib.base.core.util.UserManager;

import java.util.List;

public class AccountListAdapter extends BaseQuickAdapter<AccountDetailBean, BaseViewHolder> {

    public AccountListAdapter(List<AccountDetailBean> data) {
        super(R.layout.item_account_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, AccountDetailBean item) {
        // equals is called on the signed-in account, so that value must be non-null. A null
        // account on the item simply compares as not current.
        if (UserManager.getInstance().getAccount().equals(item.getAccount())) {
            // Both branches set visibility explicitly, so a recycled row never keeps the
            // current-account label from another account.
            holder.getView(R.id.tv_current_account).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_current_account).setVisibility(View.GONE);
        }

        ImageLoader.load(getContext(), item.getHeadIcon(), (ImageView) holder.getView(R.id.img_avatar));
        holder.setText(R.id.tv_account_name, item.getNick());
        holder.setText(R.id.tv_account_id, item.getAccount());
    }
}
