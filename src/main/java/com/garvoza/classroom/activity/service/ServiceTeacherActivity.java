package com.garvoza.classroom.activity.service;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.service.SubscribeTimeAdapter;
import com.garvoza.classroom.base.XBaseActivity;
import com.garvoza.classroom.entity.request.ReserveServiceParamBean;
import com.garvoza.classroom.entity.service.ReserveServiceBean;
import com.garvoza.classroom.entity.service.SubscribeTimeMainBean;
import com.garvoza.classroom.entity.service.SubscribeTimeSlotBean;

import g.classroom.app.dialog.ReserveDialog;
import g.classroom.app.mvp.presenter.ServiceTeacherPresenter;
import g.classroom.app.mvp.view.ServiceTeacherView;
import lib.app.route.Router;
import lib.ui.widget.indicator.adapter.TabTitleAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 老师可预约时间：按天列出时段，未约满的可预约
 */
public class ServiceTeacherActivity extends XBaseActivity<ServiceTeacherPresenter> implements ServiceTeacherView {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public EmptyStateView emptyView;

    public List<SubscribeTimeMainBean> days = new ArrayList<>();
    public List<SubscribeTimeSlotBean> slots = new ArrayList<>();
    public SubscribeTimeAdapter timeAdapter;
    public int dayIndex;
    public String goodsId;
    public String courseId;
    public String serviceProductId;
    public String teacherId;
    public String empId;
    public int serviceMode;
    public int enterTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_teacher;
    }

    @Override
    public ServiceTeacherPresenter createPresenter() {
        return new ServiceTeacherPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("预约时间");
        goodsId = getIntent().getStringExtra("goodsId");
        courseId = getIntent().getStringExtra("courseId");
        serviceProductId = getIntent().getStringExtra("serviceProductId");
        teacherId = getIntent().getStringExtra("teacherId");
        empId = getIntent().getStringExtra("empId");
        serviceMode = getIntent().getIntExtra("mode", 3);
        enterTag = getIntent().getIntExtra("enterTag", 20);
    }

    @Override
    public void initData() {
        timeAdapter = new SubscribeTimeAdapter(slots);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(timeAdapter);
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> onSlotClick(slots.get(position)));
        emptyView.setEmptyState(1);
        presenter.loadTimeSlots(teacherId, serviceProductId);
    }

    private void onSlotClick(SubscribeTimeSlotBean slot) {
        // 1 约满，不可预约
        if (slot.getReservationStatus() == 1) {
            showMessage("该时段已约满");
            return;
        }
        new ReserveDialog(activity, R.style.MyDialogStyle, new ReserveDialog.OnReserveListener() {
            @Override
            public void onConfirm(int which) {
                ReserveServiceParamBean bean = new ReserveServiceParamBean();
                bean.setGoodsId(goodsId);
                bean.setCourseId(courseId);
                bean.setServiceProductId(serviceProductId);
                bean.setTeacherEmpId(empId);
                bean.setTimeSlotId(slot.getId());
                presenter.reserveService(bean);
            }

            @Override
            public void onCancel() {

            }
        }).setCancelable(false, true)
                .setIcon(R.drawable.img_dialog_subscribe, true)
                .setContent("预约提醒", "确定预约 " + days.get(dayIndex).getDate() + " " + slot.getTimeQuantum())
                .setPosition(Gravity.CENTER, Gravity.CENTER)
                .setButtons(getString(R.string.cancel), getString(R.string.confirm), false)
                .show();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof List) {
            days.clear();
            days.addAll((List<SubscribeTimeMainBean>) data);
            List<String> titles = new ArrayList<>();
            for (SubscribeTimeMainBean day : days) {
                titles.add(day.getDate().substring(5));
            }
            CommonNavigator navigator = new CommonNavigator(this);
            navigator.setAdapter(new TabTitleAdapter(titles, 14, 16, true, getResources().getColor(R.color.color_tips),
                    getResources().getColor(R.color.color_title), getResources().getColor(R.color.app_theme_color), this::showDay));
            magicIndicator.setNavigator(navigator);
            showDay(Math.min(dayIndex, Math.max(0, days.size() - 1)));
        } else if (data instanceof ReserveServiceBean) {
            ReserveServiceBean bean = (ReserveServiceBean) data;
            // 只有 status "0" 表示预约成功
            if ("0".equals(bean.getStatus())) {
                bean.setEnterTag(enterTag);
                bean.setServiceType(serviceMode);
                Router.openSubscribeSuccess(activity, bean);
                presenter.loadTimeSlots(teacherId, serviceProductId);
            } else {
                showMessage("预约失败");
            }
        }
    }

    public void showDay(int index) {
        dayIndex = index;
        slots.clear();
        if (index < days.size()) {
            slots.addAll(days.get(index).getTimeList());
        }
        timeAdapter.notifyDataSetChanged();
        magicIndicator.onPageSelected(index);
        if (slots.isEmpty()) {
            emptyView.setEmptyData("老师暂无可预约时间");
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivBack})
    public void onClick() {
        finish();
    }
}
