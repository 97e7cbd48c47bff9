/*
 * Shows the discovery screen: a banner of two local images, plus a ranking list loaded through
 * FindPresenter with pull-to-refresh and an empty state. initView prepares the trophy image and
 * footer view and registers for events. initData then builds the adapter over the shared
 * rankingList, wires the listeners, fills the banner and requests page 1. Replies arrive in
 * onSuccess, which replaces the list contents and re-attaches the footer, or in onError, which
 * only stops the refresh spinner. A PlanUpdateEvent tagged REFRESH_FIND repeats the request.
 */
package com.garvoza.classroom.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.ranking.RankingActivity;
import com.garvoza.classroom.adapter.BannerImgAdapter;
import com.garvoza.classroom.adapter.RankingAdapter;
import com.garvoza.classroom.base.XBaseFragment;
import com.garvoza.classroom.entity.BannerListBean;
import com.garvoza.classroom.entity.RankingInfoMainBean;
import com.garvoza.classroom.entity.RankingListInfoBean;
import com.garvoza.classroom.entity.event.PlanUpdateEvent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ScaleInTransformer;

import module.base.core.util.ImageLoader;
import app.module.core.mvp.presenter.FindPresenter;
import app.module.core.mvp.view.FindView;
import shared.classroom.core.util.NetworkUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  发现模块
 */
public class FindFragment extends XBaseFragment<FindPresenter> implements FindView {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.main_banner)
    public ConstraintLayout mainBanner;
    @BindView(R.id.rel_ranking)
    public RelativeLayout relRanking;
    @BindView(R.id.img_ranking_cup)
    public ImageView imgRankingCup;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public EmptyStateView emptyView;

    /**
     * Inflated once in initView and reused: onSuccess removes and re-adds it on each non-empty
     * reply, so the list ends with exactly one footer.
     */
    public View footerView;

    public List<BannerListBean> bannerList;

    public RankingAdapter rankingAdapter;

    /**
     * The same list object the adapter holds; it is cleared and refilled in place, never replaced,
     * so notifyDataSetChanged shows the new rows.
     */
    public List<RankingListInfoBean> rankingList;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void onError(String errCode, String msg) {
        // Stopping the refresh here keeps the pull-to-refresh header from spinning after a failed
        // request.
        super.onError(errCode, msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImageLoader.loadImage(activity,R.drawable.img_ranking_cup,imgRankingCup);
        // Must run before initListeners, which sets a click listener on a view inside this footer.
        footerView = LayoutInflater.from(activity).inflate(R.layout.item_ranking_footer,null);
        registerEventBus();
    }

    @Override
    public void initData() {
        // Order matters: the list and adapter must exist before the reply to requestRanking
        // reaches onSuccess.
        initRecyclerView();
        initListeners();
        initBanner();
        requestRanking();
    }


    @Override
    public FindPresenter createPresenter() {
        return new FindPresenter(this);
    }


    public void initListeners(){

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh asks for page 1 directly, without the network check that
                // requestRanking performs.
                presenter.getRankingList(1);
            }
        });

        footerView.findViewById(R.id.liner_see_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(RankingActivity.class);
            }
        });

        relRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ranking screen only when rankingList exists and holds zero rows; with
                // one or more rows the tap does nothing.
                if (rankingList != null && rankingList.size() < 1){
                    ActivityUtils.startActivity(RankingActivity.class);
                }
            }
        });
    }

    private void initBanner(){
        bannerList = new ArrayList<>();
        bannerList.add(new BannerListBean(R.drawable.img_banner_1));
        bannerList.add(new BannerListBean(R.drawable.img_banner_2));

        mainBanner.setVisibility(View.VISIBLE);

        // The chain sets the image adapter, binds the banner to this fragment's lifecycle,
        // attaches a rectangle indicator inside the banner and applies a scale-in page transform.
        banner.setAdapter(new BannerImgAdapter(bannerList,activity))
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(activity),true)
                .setPageTransformer(new ScaleInTransformer())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object o, int i) {

                    }
                });


    }

    private void requestRanking(){
        // Requests page 1 only when getNetworkType returns nonzero; a zero result shows the
        // network error text and leaves the current list untouched.
        if (NetworkUtils.getNetworkType(activity) != 0){
            presenter.getRankingList(1);
        }else {
            showMessage(getString(R.string.str_network_error));
        }
    }

    private void initRecyclerView(){

        rankingList = new ArrayList<>();

        rankingAdapter = new RankingAdapter(rankingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(rankingAdapter);
    }

    @Override
    public void onSuccess(Object o) {
        refreshLayout.finishRefresh();
        // The cast assumes the presenter delivers a RankingInfoMainBean; any other type throws
        // ClassCastException.
        RankingInfoMainBean rankingInfoBean = (RankingInfoMainBean) o;
        // The page, its list and at least one row must all be present; a null page, a null list or
        // zero rows takes the empty-state branch.
        if (rankingInfoBean.getPageList() != null && rankingInfoBean.getPageList().getList() != null && rankingInfoBean.getPageList().getList().size() > 0){

            rankingList.clear();
            // Removing footers before adding one keeps repeated refreshes from stacking duplicate
            // footers.
            rankingAdapter.removeAllFooterView();
            rankingList.addAll(rankingInfoBean.getPageList().getList());

            rankingAdapter.addFooterView(footerView);
            rankingAdapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setEmptyState(EmptyStateView.HIDDEN);
        }else {
            // This branch hides the RecyclerView but leaves the old rows in rankingList, so a
            // later non-empty reply still clears them first.
            recyclerView.setVisibility(View.GONE);
            emptyView.setEmptyData(getString(R.string.ranking_tips));
            // getContentView may return null, so the text colour is set only when a content view
            // exists.
            if (emptyView.getContentView() != null){
                emptyView.getContentView().setTextColor(getResources().getColor(R.color.color_text_light));
            }
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(PlanUpdateEvent planUpdateEvent){
        // Events with any other activity id are ignored here.
        if (planUpdateEvent.getActivityId() == PlanUpdateEvent.REFRESH_FIND){
            requestRanking();
        }
    }
}
