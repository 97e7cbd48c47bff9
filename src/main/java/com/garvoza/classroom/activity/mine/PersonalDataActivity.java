/*
 * Shows the signed-in user's profile: avatar, nickname, account, sex, birthday and area. The
 * profile loads when the screen starts and again each time it restarts, and tapping the avatar
 * opens ModifyAvatarActivity with the current image URL. Each load fills the views from one
 * UserCustomInfoBean, which is also kept for the avatar tap.
 */
package com.garvoza.classroom.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classroom.app.mvp.presenter.MinePresenter;
import com.classroom.app.mvp.view.MineView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.entity.event.PlanUpdateEvent;
import com.garvoza.classroom.entity.user.UserCustomInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;

import module.base.core.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */
public class PersonalDataActivity extends XBaseActivity<MinePresenter> implements MineView {

    @BindView(R.id.imgHead)
    public RoundedImageView imgHead;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_area)
    public TextView tvArea;

    /**
     * Null until the first load succeeds.
     */
    public UserCustomInfoBean userInfo;

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initData() {
        presenter.getUserInfo();
    }

    /**
     * Back from changing the avatar: reload here and on the Mine tab.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        presenter.getUserInfo();
        EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_MINE));
    }

    @OnClick(R.id.imgHead)
    public void onClick(View view) {
        Intent intent = new Intent(this, ModifyAvatarActivity.class);
        // Before the first load succeeds, this extra is null.
        intent.putExtra("headImg", userInfo != null ? userInfo.getHeadimgurl() : null);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Object data) {
        // Results of any other type are ignored.
        if (data instanceof UserCustomInfoBean) {
            userInfo = (UserCustomInfoBean) data;
            ImageLoader.loadHeadImage(this, userInfo.getHeadimgurl(), imgHead);
            tvNickname.setText(userInfo.getNickname());
            tvAccount.setText(userInfo.getAccount());
            // "1" shows 男, "2" shows 女, and any other value, including null, shows nothing.
            tvSex.setText("1".equals(userInfo.getSex()) ? "男" : "2".equals(userInfo.getSex()) ? "女" : "");
            tvBirthday.setText(userInfo.getBirthDate());
            // Province and city are joined without a separator, so "A" and "B" show as "AB".
            tvArea.setText(userInfo.getProvince() + userInfo.getCity());
        }
    }
}
