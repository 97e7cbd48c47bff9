/*
 * Shows the user's homework as one unpaged list and opens a course's homework when a row is
 * tapped. Listeners are set in initView and the adapter is built in initData before the first
 * load. The first load and a tap on the empty view go through loadHomeworks, which hides the list,
 * shows a loading or offline state and checks the network, while pull-to-refresh requests the data
 * directly. Each reply replaces the whole list; an empty reply or a failure hides the list and
 * puts the empty view in the EMPTY or ERROR state.
 */
package com.garvoza.classroom.fragment.study;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.answer.HomeWorkListAdapter;
import com.garvoza.classroom.base.XBaseFragment;
import com.garvoza.classroom.customview.RecyclerViewDivider;
import com.garvoza.classroom.entity.homework.HomeWorkListBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import lib.app.route.Router;
import shared.classroom.core.mvp.presenter.HomeworkListPresenter;
import shared.classroom.core.mvp.view.HomeworkListView;
import shared.classroom.core.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 我的作业列表.
 */
public class MyHomeworkFragment extends XBaseFragment<HomeworkListPresenter> implements HomeworkListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    EmptyStateView emptyView;

    private List<HomeWorkListBean> homeworkList;
    private HomeWorkListAdapter adapter;

    /**
     * @return A new instance of fragment MyHomeworkFragment.
     */
    public static MyHomeworkFragment newInstance() {
        return new MyHomeworkFragment();
    }

    /**
     * 设置监听.
     */
    public void initListeners() {
        // Pull-to-refresh skips the network check and the loading state, and the list stays
        // visible while the request runs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestHomeworks();
            }
        });

        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHomeworks();
            }
        });
    }

    /**
     * 加载数据.
     */
    private void loadHomeworks() {
        // A network type of 0 takes the offline branch and sends no request; both branches hide
        // the list until a reply with data shows it again.
        if (NetworkUtils.getNetworkType(activity) != 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setEmptyState(EmptyStateView.LOADING);
            requestHomeworks();
        } else {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setEmptyState(EmptyStateView.OFFLINE);
            showMessage(getString(R.string.str_network_error));
        }
    }

    private void initAdapter() {
        // The adapter shares this list instance, so onSuccess refills it in place and then
        // notifies the adapter.
        homeworkList = new ArrayList<>();
        adapter = new HomeWorkListAdapter(homeworkList);
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, 0, ConvertUtils.dp2px(14.0f),
                getResources().getColor(R.color.transparent)));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions past the end of the list are ignored; a valid tap passes the row's
                // goods id and course name to the homework route.
                if (position < homeworkList.size()) {
                    Router.toHomeworkList(activity, homeworkList.get(position).getGoodsId(),
                            homeworkList.get(position).getCourseName());
                }
            }
        });
    }

    private void requestHomeworks() {
        presenter.getHomeworkList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_homework;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs before initData, so the listeners are already in place when the first load starts.
        initListeners();
    }

    @Override
    public void initData() {
        initAdapter();
        loadHomeworks();
    }

    /**
     * 数据请求返回.
     *
     * @param data 数据
     */
    @Override
    public void onSuccess(Object data) {
        refreshLayout.finishRefresh();

        // The presenter's reply is taken to be the homework list itself; null or empty counts as
        // having no homework.
        List<HomeWorkListBean> homeWorkListBeans = (List<HomeWorkListBean>) data;

        if (homeWorkListBeans != null && homeWorkListBeans.size() > 0) {
            // The old rows are dropped, because every reply carries the full list.
            homeworkList.clear();
            homeworkList.addAll(homeWorkListBeans);

            adapter.notifyDataSetChanged();

            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            emptyView.setEmptyState(EmptyStateView.EMPTY);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public HomeworkListPresenter createPresenter() {
        return new HomeworkListPresenter(this);
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        refreshLayout.finishRefresh();
        // Every failure hides the list and shows the error state, whether it came from the first
        // load or from a pull-to-refresh.
        refreshLayout.setVisibility(View.GONE);
        emptyView.setEmptyState(EmptyStateView.ERROR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list is dropped together with the fragment's view and is created again only by
        // initAdapter.
        if (homeworkList != null) {
            homeworkList.clear();
            homeworkList = null;
        }
    }
}
