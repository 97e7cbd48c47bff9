package com.garvoza.classroom.fragment.service;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.service.OneServiceAdapter;
import com.garvoza.classroom.adapter.service.ServiceItemAdapter;
import com.garvoza.classroom.base.LazyLoadFragment;
import com.garvoza.classroom.entity.service.OneServiceBean;
import com.garvoza.classroom.entity.service.ServiceItemBean;

import g.classroom.app.mvp.presenter.OneServicePresenter;
import g.classroom.app.mvp.view.OneServiceView;
import lib.app.route.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 1V1服务：我的课程服务，使用时选择服务类目
 */
public class OneServiceFragment extends LazyLoadFragment<OneServicePresenter> implements OneServiceView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public EmptyStateView emptyView;

    public List<OneServiceBean> courses = new ArrayList<>();
    public OneServiceAdapter adapter;
    public OneServiceBean course; // 正在选择服务的课程
    public Dialog serviceDialog;

    public static OneServiceFragment newInstance() {
        return new OneServiceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_service;
    }

    @Override
    public OneServicePresenter createPresenter() {
        return new OneServicePresenter(this);
    }

    @Override
    public void initData() {
        adapter = new OneServiceAdapter(courses);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                course = courses.get(position);
                presenter.listServices(course.getGoodsId());
            }
        });
        emptyView.setOnLayoutClickListener(v -> loadCourses());
        loadCourses();
    }

    private void loadCourses() {
        emptyView.setEmptyState(1);
        presenter.listCourseServices();
    }

    @Override
    public void handleError(String message, String code) {
        super.handleError(message, code);
        if (courses.isEmpty()) {
            emptyView.setEmptyState(3);
        }
    }

    @Override
    public void onCourseServices(List<OneServiceBean> list) {
        courses.clear();
        if (list != null) {
            courses.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (courses.isEmpty()) {
            emptyView.setEmptyData("暂无服务");
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onServices(List<ServiceItemBean> list) {
        ServiceItemAdapter itemAdapter = new ServiceItemAdapter(list);
        itemAdapter.setListener(new ServiceItemAdapter.OnServiceUseListener() {
            @Override
            public void onUseClick(int position) {
                serviceDialog.dismiss();
                ServiceItemBean item = list.get(position);
                Router.openServiceDetails(activity, course.getGoodsId(), course.getCourseId(),
                        item.getServiceProductId(), item.getServiceMode(), 20);
            }
        });
        RecyclerView serviceList = new RecyclerView(activity);
        serviceList.setId(R.id.recycler_view);
        serviceList.setBackgroundResource(R.color.white);
        serviceList.setLayoutManager(new LinearLayoutManager(activity));
        serviceList.setAdapter(itemAdapter);
        serviceDialog = new Dialog(activity, R.style.MyDialogStyle);
        serviceDialog.setContentView(serviceList);
        serviceDialog.show();
    }
}
