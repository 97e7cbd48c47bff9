/*
 * Shows a ranking list that FindPresenter loads page by page, driven by a SmartRefreshLayout. The
 * first load and pull-to-refresh ask for page 1; load-more asks for the page after the last one
 * shown. loadPage records the requested page, so onSuccess can tell whether to replace or extend
 * rankingList, the list the adapter shows. requestPage holds only the latest request, and each
 * response is read against it.
 */
package com.garvoza.classroom.activity.ranking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.RankingAdapter;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.entity.RankingInfoMainBean;
import com.garvoza.classroom.entity.RankingListInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.module.core.mvp.presenter.FindPresenter;
import app.module.core.mvp.view.FindView;

/**
 * 打卡排行榜：全部排行，分页加载
 */
public class RankingActivity extends XBaseActivity<FindPresenter> implements FindView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_ranking)
    public RecyclerView rvRanking;

    /**
     * Shared with rankingAdapter, so changes here appear once notifyDataSetChanged runs.
     */
    public List<RankingListInfoBean> rankingList = new ArrayList<>();
    public RankingAdapter rankingAdapter;
    /** The last page shown, and the page being requested. */
    public int pageIndex;
    public int requestPage;

    @Override
    public FindPresenter createPresenter() {
        return new FindPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rankingAdapter = new RankingAdapter(rankingList);
        rvRanking.setLayoutManager(new LinearLayoutManager(this));
        rvRanking.setAdapter(rankingAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadPage(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Example: after pages 1 and 2 load, pageIndex is 2 and this asks for 3. If page 3
                // comes back empty, pageIndex stays 2, so the next load-more asks for 3 again.
                loadPage(pageIndex + 1);
            }
        });
    }

    @Override
    public void initData() {
        loadPage(1);
    }

    private void loadPage(int page) {
        requestPage = page;
        presenter.getRankingList(page);
    }

    /**
     * A page with rows replaces the list (page 1) or extends it; an empty page keeps what is shown
     * and ends loading more.
     */
    @Override
    public void onSuccess(Object o) {
        RankingInfoMainBean bean = (RankingInfoMainBean) o;
        // A missing page list, or a missing list inside it, counts as zero rows.
        List<RankingListInfoBean> list = bean.getPageList() != null ? bean.getPageList().getList() : null;
        int size = list != null ? list.size() : 0;
        if (size > 0) {
            if (requestPage == 1) {
                rankingList.clear();
            }
            rankingList.addAll(list);
            // pageIndex moves only when rows arrive, so an empty page never advances it.
            pageIndex = requestPage;
            rankingAdapter.notifyDataSetChanged();
        }
        // Both indicators are finished whichever gesture started the load, so no spinner is left
        // running.
        refreshLayout.finishRefresh();
        // noMoreData is true when fewer than PAGE_SIZE rows came back. A short or empty page turns
        // load-more off; a full page leaves it on.
        refreshLayout.finishLoadMore(0, true, size < FindPresenter.PAGE_SIZE);
    }

    @Override
    public void onError(String code, String msg) {
        // Both indicators stop as failed. The list and pageIndex stay as they were, so the next
        // load-more asks for the same page again.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        super.onError(code, msg);
    }
}
