package com.garvoza.classroom.fragment.service;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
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
 * @Description 服务记录：一种状态（4 已完成，5 已取消）的分页列表
 */
public class ServiceRecordFragment extends LazyLoadFragment<ServiceRecordPresenter> implements ServiceRecordView {

    private static final int PAGE_SIZE = 10;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public EmptyStateView emptyView;

    public String status;
    public int pageIndex = 1;
    public List<ServiceRecordBean> records = new ArrayList<>();
    public ServiceRecordAdapter adapter;

    public static ServiceRecordFragment newInstance(String status) {
        ServiceRecordFragment fragment = new ServiceRecordFragment();
        fragment.status = status;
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
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                load(pageIndex + 1);
            }
        });
        load(1);
    }

    private void load(int index) {
        pageIndex = index;
        presenter.loadRecords(status, index, PAGE_SIZE);
    }

    @Override
    public void onSuccess(Object data) {
        List<ServiceRecordBean> list = ((ServiceRecordMainBean) data).getList();
        if (pageIndex == 1) {
            records.clear();
        }
        records.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(list.size() < PAGE_SIZE);
        if (records.isEmpty()) {
            emptyView.setEmptyData("暂无记录");
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleError(String message, String code) {
        super.handleError(message, code);
        if (pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
