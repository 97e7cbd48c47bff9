/*
 * Lists the user's course services. Tapping a child view in a course row loads that course's
 * service items into a dialog. Picking an item closes the dialog and routes to the service details
 * using the remembered course and the chosen item. onSuccess handles only the course list; the
 * service items arrive separately through onServices.
 */
package com.garvoza.classroom.fragment.service;

import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
    /**
     * Points at the most recently shown dialog; each onServices call makes a new one.
     */
    public Dialog serviceDialog;

    public static OneServiceFragment newInstance() {
        return new OneServiceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_service_list;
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
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The dialog listener reads course when an item is picked, so it always refers to the
            // last tapped course.
            course = courses.get(position);
            presenter.listServices(course.getGoodsId());
        });
        presenter.listCourseServices();
    }

    @Override
    public void onSuccess(Object data) {
        courses.clear();
        courses.addAll((List<OneServiceBean>) data);
        adapter.notifyDataSetChanged();
        // The empty view shows only when the course list is empty.
        emptyView.setEmptyState(courses.isEmpty() ? EmptyStateView.EMPTY : EmptyStateView.HIDDEN);
    }

    @Override
    public void onServices(List<ServiceItemBean> list) {
        ServiceItemAdapter itemAdapter = new ServiceItemAdapter(list);
        // Positions from this listener are looked up in the same list that was passed to the
        // adapter.
        itemAdapter.setListener(position -> {
            // Dismissed before routing so the dialog does not stay over the next screen.
            serviceDialog.dismiss();
            ServiceItemBean item = list.get(position);
            Router.openServiceDetails(activity, course.getGoodsId(), course.getCourseId(), item.getServiceProductId(), item.getServiceMode(), 20);
        });
        // The dialog's content is a list built in code, with a white background and a vertical
        // layout.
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
