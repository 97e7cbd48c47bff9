/*
 * Shows the signed-in user's profile screen (nickname, avatar and account) loaded through
 * MinePresenter, which reports back through onSuccess or handleError. A load starts on first data
 * init, on pull-to-refresh, and when a PlanUpdateEvent with the REFRESH_MINE id arrives on the
 * event bus. Both callbacks end the refresh animation, so the pull gesture does not stay stuck on
 * either outcome. Clicks on the profile header and on the row views open personal data, settings,
 * or web pages for orders, contracts and complaints.
 */
package com.garvoza.classroom.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import shared.common.core.config.UrlConstants;
import module.base.core.util.ImageLoader;
import lib.base.core.util.UserManager;
import lib.app.route.Router;
import com.classroom.app.mvp.presenter.MinePresenter;
import com.classroom.app.mvp.view.MineView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.mine.PersonalDataActivity;
import com.garvoza.classroom.activity.mine.SetActivity;
import com.garvoza.classroom.base.XBaseFragment;
import com.garvoza.classroom.entity.event.PlanUpdateEvent;
import com.garvoza.classroom.entity.user.UserCustomInfoBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * @description: 我的界面
 */
public class MineFragment extends XBaseFragment<MinePresenter> implements MineView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.imgBg)
    public ImageView imgBg;
    @BindView(R.id.imgHead)
    public RoundedImageView imgHead;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tv_account_id)
    public TextView tvAccountId;


    /**
     * Last profile received from the presenter; null until the first successful load.
     */
    public UserCustomInfoBean userInfo;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers for event bus delivery so that getNewData can receive PlanUpdateEvent posts.
        registerEventBus();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getUserInfo();
            }
        });
    }

    @Override
    public void initData() {
        presenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewData(PlanUpdateEvent event) {
        if (event.getActivityId() == PlanUpdateEvent.REFRESH_MINE){
            presenter.getUserInfo();
        }
    }

    @OnClick({R.id.imgHead, R.id.tvUserName, R.id.tv_account_id, R.id.rel_order, R.id.rel_contract, R.id.rel_complaint, R.id.rel_set})
    public void onClick(View v) {
        // Avatar, name and account id share one case, so a tap on any part of the header opens
        // personal data.
        switch (v.getId()) {
            case R.id.imgHead:
            case R.id.tvUserName:
            case R.id.tv_account_id:
                ActivityUtils.startActivity(PersonalDataActivity.class);
                break;
            case R.id.rel_order:
                Router.openWebPage(activity, UrlConstants.ORDER_URL);
                break;
            case R.id.rel_contract:
                // Appends query parameters, including the current user token from UserManager, to
                // the contract URL, and opens it with openWebLink rather than the openWebPage used
                // by the other web rows.
                Router.openWebLink(activity, UrlConstants.getContractUrl() + "?type=xk&isFromApp=1&token=" + UserManager.getInstance().getToken());
                break;
            case R.id.rel_complaint:
                Router.openWebPage(activity, UrlConstants.COMPLAINT_URL);
                break;
            case R.id.rel_set:
                ActivityUtils.startActivity(SetActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleError(String message, String code) {
        super.handleError(message, code);
        // Stops the pull-to-refresh animation on failure as well, matching onSuccess.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess(Object data) {
        refreshLayout.finishRefresh();
        // Results of any other type only stop the refresh and leave the views as they were.
        if (data instanceof UserCustomInfoBean) {
            userInfo = (UserCustomInfoBean) data;
            tvUserName.setText(userInfo.getNickname());
            ImageLoader.loadImage(activity, userInfo.getHeadimgurl(), imgHead);
            // Stores the nickname and avatar URL in UserManager alongside the values just
            // displayed.
            UserManager.getInstance().saveUserInfo(userInfo.getNickname(), userInfo.getHeadimgurl());
            // The account label prefix is a literal here, not a string resource.
            tvAccountId.setText("账号：" + userInfo.getAccount());
        }
    }

}
