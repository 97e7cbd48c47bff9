/*
 * Shows a refreshable list of service records for the status passed to newInstance, loaded one
 * page at a time. load stores the requested page in pageIndex before calling the presenter.
 * onSuccess uses pageIndex to decide between replacing the list and appending to it. handleError
 * steps the page back so a failed load-more can be retried.
 */
package com.garvoza.classroom.fragment.service;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.service.ServiceRecordAdapter;
import com.garvoza.classroom.base.LazyLoadFragment;
import com.garvoza.classroom.entity.service.ServiceRecordBean;
import com.garvoza.classroom.entity.service.ServiceRecordMainBean;

import g.classroom.app.mvp.presenter.ServiceRecordPresenter;
import g.classroom.app.mvp.view.ServiceRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 服务记录：一种状态的分页列表
 */
public class ServiceRecordFragment extends LazyLoadFragment<ServiceRecordPresenter> implements ServiceRecordView {

    private static final int PAGE_SIZE = 10;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public EmptyStateView emptyView;

    /**
     * One-based number of the page most recently requested.
     */
    public int pageIndex = 1;
    public List<ServiceRecordBean> records = new ArrayList<>();
    public ServiceRecordAdapter adapter;

    public static ServiceRecordFragment newInstance(String status) {
        ServiceRecordFragment fragment = new ServiceRecordFragment();
        Bundle args = new Bundle();
        args.putString("status", status); // 4 已完成，5 已取消
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_record;
    }

    @Override
    public ServiceRecordPresenter createPresenter() {
        return new ServiceRecordPresenter(this);
    }

    @Override
    public void initData() {
        adapter = new ServiceRecordAdapter(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        // Load-more asks for the page after the last one requested.
        refreshLayout.setOnLoadMoreListener(layout -> load(pageIndex + 1));
        load(1);
    }

    private void load(int index) {
        // Set before the request so that onSuccess knows whether the answer is page 1.
        pageIndex = index;
        presenter.loadRecords(getArguments().getString("status"), index, PAGE_SIZE);
    }

    @Override
    public void onSuccess(Object data) {
        List<ServiceRecordBean> list = ((ServiceRecordMainBean) data).getList();
        // Page 1, from refresh or the first load, replaces the list; later pages append to it.
        if (pageIndex == 1) {
            records.clear();
        }
        records.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page ends paging: 7 of 10 stops load-more, while exactly 10 allows one more
        // request that may come back empty.
        refreshLayout.setNoMoreData(list.size() < PAGE_SIZE);
        emptyView.setEmptyState(records.isEmpty() ? EmptyStateView.EMPTY : EmptyStateView.HIDDEN);
    }

    @Override
    public void handleError(String message, String code) {
        super.handleError(message, code);
        // A failed page 3 sets pageIndex to 2, so the next load-more asks for page 3 again; page 1
        // stays at 1. Both spinners are then stopped as failed.
        pageIndex = Math.max(1, pageIndex - 1);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
