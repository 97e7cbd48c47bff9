/*
 * Shows a seven-day strip starting today, marks the days that have reservations, and lists the
 * reservations of the selected day below it. The presenter returns reservations grouped by date
 * into days. showDay derives both the strip flags and the visible list from days and selectedDate.
 * Tapping a day, a reservation event or a cancellation all end in showDay; the last two reload
 * from the presenter first. Dates are compared as strings, so all of them must come from the same
 * DateUtils format.
 */
package com.garvoza.classroom.fragment.service;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.WeekCalAdapter;
import com.garvoza.classroom.adapter.service.MySubscribeAdapter;
import com.garvoza.classroom.base.LazyLoadFragment;
import com.garvoza.classroom.entity.WeekCalBean;
import com.garvoza.classroom.entity.event.MySubscribeEvent;
import com.garvoza.classroom.entity.service.MySubscribeBean;
import com.garvoza.classroom.entity.service.MySubscribeReserveDTO;

import g.classroom.app.mvp.presenter.MySubscribePresenter;
import g.classroom.app.mvp.view.MySubscribeView;
import g.classroom.app.util.DateUtils;
import lib.app.route.Router;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description 已预约：一周日历标出有预约的日子，下面是选中那天的预约
 */
public class MySubscribeFragment extends LazyLoadFragment<MySubscribePresenter> implements MySubscribeView {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, which runs from 1 for Sunday to 7 for Saturday.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    @BindView(R.id.rv_week)
    public RecyclerView rvWeek;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public EmptyStateView emptyView;

    public List<WeekCalBean> weeks = new ArrayList<>();
    public List<MySubscribeBean> days = new ArrayList<>();
    /**
     * Holds only the selected day's reservations. It is refilled in place because the list adapter
     * was built over this list object.
     */
    public List<MySubscribeReserveDTO> reserves = new ArrayList<>();
    public WeekCalAdapter weekAdapter;
    public MySubscribeAdapter subscribeAdapter;
    /**
     * Uses the same format as the strip's dates, so today is selected on the first load.
     */
    public String selectedDate = DateUtils.formatDate(System.currentTimeMillis());

    public static MySubscribeFragment newInstance() {
        return new MySubscribeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页面未显示时也要收到预约成功的日期
        registerEventBus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_subscribe;
    }

    @Override
    public MySubscribePresenter createPresenter() {
        return new MySubscribePresenter(this);
    }

    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        // Builds today plus the next six days; e.g. starting on a Wednesday, the labels run round
        // to the following Tuesday.
        for (int i = 0; i < 7; i++) {
            weeks.add(new WeekCalBean(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1], DateUtils.formatDate(calendar.getTimeInMillis())));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        weekAdapter = new WeekCalAdapter(weeks);
        rvWeek.setLayoutManager(new GridLayoutManager(activity, 7));
        rvWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedDate = weeks.get(position).getDate();
            showDay();
        });

        subscribeAdapter = new MySubscribeAdapter(reserves);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(subscribeAdapter);
        subscribeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MySubscribeReserveDTO item = reserves.get(position);
            if (item.getStatus() == 3) { // 已开始：和老师单聊
                Router.startChat(activity, item.getTeacherAccid(), 0, 1);
            } else {
                // Every status other than 3 cancels the reservation, and the result comes back
                // through onSuccess as a value that is not a list.
                presenter.cancelReservation(item.getId());
            }
        });
        presenter.listMyReservations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(MySubscribeEvent event) {
        // The date is stored even before initData has run. The reload is skipped then because the
        // adapters do not exist yet, and the first load in initData picks up the stored date.
        selectedDate = event.getDate();
        if (weekAdapter != null) {
            presenter.listMyReservations();
        }
    }

    @Override
    public void onSuccess(Object data) {
        // A list is reservation data. Any other result is taken as a successful cancellation and
        // triggers a fresh load.
        if (data instanceof List) {
            days.clear();
            days.addAll((List<MySubscribeBean>) data);
            showDay();
        } else {
            showMessage("已取消预约");
            presenter.listMyReservations();
        }
    }

    private void showDay() {
        // Selection and reservation marks are reset first so that days with no reservations left
        // lose their mark.
        reserves.clear();
        for (WeekCalBean week : weeks) {
            week.setSelect(week.getDate().equals(selectedDate));
            week.setReserveType(false);
        }
        // If two entries share a date, both reservation lists are shown and the later entry
        // decides the mark. A selected date outside the strip still fills the list but marks no
        // cell.
        for (MySubscribeBean day : days) {
            if (day.getDate().equals(selectedDate)) {
                reserves.addAll(day.getReserveList());
            }
            for (WeekCalBean week : weeks) {
                if (week.getDate().equals(day.getDate())) {
                    week.setReserveType(!day.getReserveList().isEmpty());
                }
            }
        }
        weekAdapter.notifyDataSetChanged();
        subscribeAdapter.notifyDataSetChanged();
        // The empty view appears only when the selected day has no reservations.
        emptyView.setEmptyState(reserves.isEmpty() ? EmptyStateView.EMPTY : EmptyStateView.HIDDEN);
    }
}
