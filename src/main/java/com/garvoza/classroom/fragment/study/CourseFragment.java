/*
 * Lists the user's study courses page by page and handles each step from tapping a course to
 * playing it or setting a study plan for it. A tap stores actionType and selectedIndex, then asks
 * the presenter to check the contract for the course's order number. onCheckContractSuccess either
 * shows a contract dialog or calls enterCourse, which opens the player or opens the plan picker,
 * first fetching the saved plan through onStudyPlanSuccess when the course has one. The picker
 * edits the shared draft fields studyMinutes, studyDays, goodsId, courseId and planId, and its
 * finish button sends them to formulatePlan, whose success reloads the list and posts a
 * PlanUpdateEvent.
 */
package com.garvoza.classroom.fragment.study;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.StudyCourseAdapter;
import com.garvoza.classroom.base.XBaseFragment;
import com.garvoza.classroom.customview.RecyclerViewDivider;
import com.garvoza.classroom.customview.SelectDayView;
import com.garvoza.classroom.entity.event.PlanUpdateEvent;
import com.garvoza.classroom.entity.study.CheckContractBean;
import com.garvoza.classroom.entity.study.CourseStudyBean;
import com.garvoza.classroom.entity.study.CourseStudyMainBean;
import com.garvoza.classroom.entity.study.FormulatePlanBean;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ConvertUtils;
import lib.app.route.Router;
import shared.classroom.core.dialog.ConfirmDialog;
import shared.classroom.core.mvp.presenter.StudyCoursePresenter;
import shared.classroom.core.mvp.view.StudyCourseView;
import shared.classroom.core.util.NetworkUtils;
import shared.classroom.core.util.PickerViewUtils;
import shared.classroom.core.util.StatisticsManager;
import shared.common.core.config.UrlConstants;
import lib.base.core.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;

public class CourseFragment extends XBaseFragment<StudyCoursePresenter> implements StudyCourseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    EmptyStateView emptyView;

    private final int defaultMinutes = 120;
    /**
     * Page number that onSuccess treats as a reload, so it replaces the list instead of appending
     * to it.
     */
    private final int initialPage = 1;

    /**
     * Set by the item click before the contract check and read later by enterCourse: 1 leads to
     * the plan flow, 0 opens the player.
     */
    private int actionType;
    /**
     * Position of the tapped course, read by enterCourse once the contract reply arrives.
     */
    private int selectedIndex;
    /**
     * Current page; reloadFirstPage resets it, loadNextPage moves it forward and onSuccess or
     * onFailure step it back.
     */
    private int pageNo = initialPage;
    private int pageSize = 10;
    /**
     * Draft plan values shown and edited in the picker and sent by its finish button.
     */
    private int studyDays;
    private int studyMinutes;

    /**
     * True from refreshData until the next onSuccess; while it stays true, onFailure shows the
     * error state in the empty view.
     */
    private boolean loading;

    /**
     * Identify the plan being edited; planId stays empty when a new plan is being made.
     */
    private String courseId, goodsId, planId;

    private TextView titleView, dayCountView, minuteView;

    private List<CourseStudyBean> courseList;
    private List<String> minuteOptions;
    /**
     * Maps a minute value to its index in minuteOptions so the picker can open on the current
     * studyMinutes.
     */
    private Map<Integer, Integer> minuteIndexMap = new HashMap<>();

    private StudyCourseAdapter adapter;
    private SelectDayView selectDayView;
    private OptionsPickerView<String> pickerView;

    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    /**
     * Pull-to-refresh reloads page 1 and load-more asks for the next page. A tap on the empty view
     * goes through refreshData, which checks the network first.
     */
    private void initListeners() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });

        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    /**
     * 初始化学习时长选项
     */
    private void buildMinuteOptions(int defaultMinutes) {
        // Builds the list only while minuteOptions is null, so repeated refreshData calls add
        // nothing; onDestroy sets it back to null.
        if (minuteOptions == null) {
            minuteIndexMap.clear();
            minuteOptions = new ArrayList<>();

            // Indices 0 to 11 hold 5 to 60 minutes in steps of 5, e.g. i = 8 gives 45 minutes at
            // index 8.
            for (int i = 0; i <= 11; i++) {
                int minute = (i + 1) * 5;
                minuteOptions.add(minute + "分钟");
                minuteIndexMap.put(minute, i);
            }

            // Indices 12 to 17 hold 70 to 120 minutes in steps of 10, e.g. i = 2 gives 90 minutes
            // at index 14, which makes 18 options in all.
            for (int i = 0; i <= 5; i++) {
                int minute = 60 + (i + 1) * 10;
                minuteOptions.add(minute + "分钟");
                minuteIndexMap.put(minute, i + 12);
            }
        }
    }

    /**
     * 初始化列表并设置监听
     */
    private void initAdapter() {
        // The adapter holds this same list instance, so later updates clear and refill it in place
        // and then notify; replacing the field would leave the adapter showing the old list.
        courseList = new ArrayList<>();
        adapter = new StudyCourseAdapter(courseList);
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, 0, ConvertUtils.dp2px(14.0f),
                getResources().getColor(R.color.transparent)));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The click can arrive after the list has been reloaded to a shorter one, so stale
                // positions are ignored.
                if (position < courseList.size()) {

                    // 权限0为过期
                    if (courseList.get(position).getPermissions() == 0) {
                        showMessage("权限已过期");
                    } else {
                        // Tapping the card body checks the contract and then, with actionType 0,
                        // opens the player.
                        if (view.getId() == R.id.relMain) {

                            actionType = 0;
                            selectedIndex = position;

                            presenter.checkContract(courseList.get(position).getOrderNo());

                        } else if (view.getId() == R.id.btnStudy) {

                            // 已学完从头看
                            if (courseList.get(position).getStatus() == 2) {
                                Router.toCoursePlay(activity, courseList.get(position).getCourseId(),
                                        courseList.get(position).getGoodsId(), 0);
                            } else {

                                // 开始学习
                                // 权限0为过期
                                if (courseList.get(position).getPermissions() != 0) {
                                    actionType = 1;
                                    selectedIndex = position;
                                    presenter.checkContract(courseList.get(position).getOrderNo());
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * 开始学习.
     */
    private void enterCourse() {
        // Runs after the asynchronous contract reply, so the stored position is checked again
        // against the current list.
        if (selectedIndex < courseList.size()) {
            if (actionType == 1) {
                // A course with a plan fetches it first; onStudyPlanSuccess fills the draft fields
                // and opens the picker in adjust mode.
                if (courseList.get(selectedIndex).isStudyPlan()) {
                    presenter.getStudyPlan(courseList.get(selectedIndex).getStudyPlanId());
                } else {
                    // A new plan starts with 0 days and 5 minutes, so the picker opens on index 0
                    // and the user must pick at least one day before finishing.
                    goodsId = courseList.get(selectedIndex).getGoodsId();
                    courseId = courseList.get(selectedIndex).getCourseId();
                    planId = "";
                    studyDays = 0;
                    studyMinutes = 5;
                    showPlanDialog("");
                }
            } else {
                Router.toCoursePlay(activity, courseList.get(selectedIndex).getCourseId(),
                        courseList.get(selectedIndex).getGoodsId(), 0);
            }
        }
    }

    /**
     * 选择不同时间开始学习并弹出制定好计划的弹窗.
     *
     * @param frequency 已选的学习日，为空时表示新制定计划
     */
    private void showPlanDialog(String frequency) {
        // Rebuilds the options when onDestroy has cleared them.
        if (minuteOptions == null || minuteOptions.size() <= 0) {
            buildMinuteOptions(defaultMinutes);
        }
        // Finds where the wheel starts, e.g. studyMinutes 90 gives index 14; a value with no
        // entry, such as 65, falls back to index 0.
        int minuteIndex = 0;
        if (minuteIndexMap.containsKey(studyMinutes)) {
            minuteIndex = minuteIndexMap.get(studyMinutes);
        }
        pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // options1 is an index into minuteOptions; the suffix is stripped from the
                        // label to get the number back, e.g. "45分钟" becomes 45.
                        String type = "";
                        if (minuteOptions.size() > 0) {
                            type = minuteOptions.get(options1);
                        }
                        minuteView.setText(type);

                        studyMinutes = Integer.parseInt(type.replace("分钟", ""));
                    }
                })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // An empty frequency means a new plan; a non-empty one comes from
                        // onStudyPlanSuccess and means an existing plan is being adjusted.
                        titleView = v.findViewById(R.id.tv_title);
                        if (TextUtils.isEmpty(frequency)) {
                            titleView.setText("制定计划");
                        } else {
                            titleView.setText("调整计划");
                        }

                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);

                        TextView tvDay = v.findViewById(R.id.tvSelectDay);
                        TextView tvSelectMinute = v.findViewById(R.id.tvSelectMinute);
                        selectDayView = v.findViewById(R.id.selectDayView);

                        // Kept in fields because the selection-change listener, which is
                        // registered outside this callback, writes to minuteView.
                        dayCountView = tvDay;
                        minuteView = tvSelectMinute;

                        tvDay.setText(studyDays + "天");

                        tvSelectMinute.setText(studyMinutes + "分钟");

                        selectDayView.setOnWeekClickListener(new SelectDayView.OnWeekClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onWeekClick(int days) {
                                // The day view reports how many days are selected, and that count
                                // is what the finish button checks.
                                studyDays = days;
                                dayCountView.setText(studyDays + "天");
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no day selected the dialog stays open and only a message is
                                // shown.
                                if (studyDays < 1) {
                                    showMessage(getResources().getString(R.string.least_study_day));
                                } else {

                                    pickerView.dismiss();
                                    // The request reuses planId, so it is empty for a new plan and
                                    // holds the fetched plan's id when adjusting.
                                    presenter.formulatePlan(
                                            new FormulatePlanBean(goodsId, courseId, planId,
                                                    studyMinutes, selectDayView.getSelectedDays()));
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.app_theme_color))
                .setLineSpacingMultiplier(2.8f)
                .setSelectOptions(minuteIndex)
                .setItemVisibleCount(3)
                .isDialog(true)
                .setDecorView(activity.getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content)).build();
        // Options are set after build and before show, so the wheel starts at minuteIndex within
        // the same 18 labels.
        pickerView.setPicker(minuteOptions);
        PickerViewUtils.setDialogStyle(pickerView, Gravity.BOTTOM, R.style.picker_view_slide_anim, true, true);
        // Uses the day view that the custom layout callback stored, so it has to come after build.
        selectDayView.setSelectedDays(frequency);
        pickerView.show();

        // The statistics event is logged only when an existing plan is being adjusted.
        if (!TextUtils.isEmpty(frequency)) {
            StatisticsManager.getInstance().onEvent("PlanAdjustment", "MyCourseFragment", "");
        }
    }

    /**
     * 显示合同签署提示弹窗.
     *
     * @param title              提示内容
     * @param okText             确认按钮文字
     * @param cancelText         取消按钮文字
     * @param isHideCancelLayout 是否隐藏取消按钮
     */
    private void showContractDialog(String title, String okText, String cancelText, boolean isHideCancelLayout) {

        // Button type 1 opens the contract page in a web view, passing the current user's token as
        // a query parameter; cancelling does nothing.
        ConfirmDialog dialog = new ConfirmDialog(activity, R.style.MyDialogStyle,
                new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onClick(int type) {
                if (type == 1) {
                    Router.toWebView(activity, UrlConstants.getContractUrl() + "?type=xk&isFromApp=1&token=" +
                            UserManager.getInstance().getToken());
                }
            }

            @Override
            public void onCancel() {

            }
        });

        dialog.setCancelOptions(false, true);
        dialog.setContent(title);
        dialog.setButtonText(cancelText, okText, isHideCancelLayout);
        dialog.show();
    }

    /**
     * 刷新课程信息数据.
     */
    private void refreshData() {
        loading = true;
        // A network type of 0 takes the offline branch, which sends no request, so the empty view
        // keeps the offline state until the next try.
        if (NetworkUtils.getNetworkType(activity) != 0) {
            emptyView.setEmptyState(EmptyStateView.LOADING);
            reloadFirstPage();
        } else {
            emptyView.setEmptyState(EmptyStateView.OFFLINE);
            showMessage(getString(R.string.str_network_error));
        }

        // Makes sure the minute options exist before any picker is opened.
        buildMinuteOptions(defaultMinutes);
    }

    /**
     * 加载下一页.
     */
    private void loadNextPage() {
        // pageNo moves forward before the response arrives. onSuccess steps it back if that page
        // comes back empty, and onFailure if it fails.
        presenter.getCourseList(++pageNo, pageSize);
    }

    /**
     * 重新加载第一页数据.
     */
    private void reloadFirstPage() {
        // Going back to the first page makes onSuccess replace the list instead of appending to
        // it.
        pageNo = initialPage;
        presenter.getCourseList(pageNo, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starting draft values for the plan picker, matching those enterCourse uses for a new
        // plan.
        goodsId = "";
        courseId = "";
        planId = "";
        studyMinutes = 5;
        studyDays = 0;
    }

    @Override
    public void initData() {
        // The adapter must exist before refreshData, because the first reply fills courseList and
        // notifies the adapter.
        registerEventBus();
        initAdapter();
        initListeners();
        refreshData();
    }

    @Override
    public StudyCoursePresenter createPresenter() {
        return new StudyCoursePresenter(this);
    }

    @Override
    public void onSuccess(Object data) {
        // Both refresh and load-more are finished, because this one callback answers either kind
        // of request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading = false;

        if (data instanceof CourseStudyMainBean) {
            CourseStudyMainBean courseStudyMainBean = (CourseStudyMainBean) data;
            // On page 1 the list is replaced and an empty reply shows the empty message; on later
            // pages items are appended.
            if (pageNo == initialPage) {
                if (courseStudyMainBean.getList() != null && courseStudyMainBean.getList().size() > 0) {
                    courseList.clear();
                    courseList.addAll(courseStudyMainBean.getList());
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                } else {
                    courseList.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setEmptyData(getString(R.string.no_courses_available));
                }
            } else {
                if (courseStudyMainBean.getList() != null && courseStudyMainBean.getList().size() > 0) {
                    courseList.addAll(courseStudyMainBean.getList());
                    adapter.notifyDataSetChanged();
                } else {
                    // E.g. loadNextPage moved pageNo from 2 to 3; an empty page 3 sets it back to
                    // 2, so the next load-more asks for page 3 again.
                    pageNo -= 1;
                    showMessage(getString(R.string.no_more_data));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(PlanUpdateEvent event) {
        // Only REFRESH_VIDEO_CLASS reloads this list; the REFRESH_STUDY_DATA event that this
        // fragment posts after saving a plan is not handled here.
        if (event.getActivityId() == PlanUpdateEvent.REFRESH_VIDEO_CLASS) {
            reloadFirstPage();
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        // A failed load-more page is asked for again on the next load, as an empty one is.
        if (refreshLayout.isLoading()) {
            pageNo -= 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loading) {
            emptyView.setEmptyState(EmptyStateView.ERROR);
        }
    }

    @Override
    public void onStudyPlanSuccess(Object data) {
        // studyDays is the number of entries in the frequency string split on "、", e.g. three
        // entries give 3; a plan with an empty frequency opens no picker.
        CourseStudyBean bean = (CourseStudyBean) data;
        if (bean != null && !TextUtils.isEmpty(bean.getStudyFrequency())) {
            studyMinutes = bean.getStudyTime();
            studyDays = bean.getStudyFrequency().split("、").length;
            goodsId = bean.getGoodsId();
            courseId = bean.getCourseId();
            planId = bean.getId();

            showPlanDialog(bean.getStudyFrequency());
        }
    }

    @Override
    public void onCheckContractSuccess(Object data) {
        // A contract is required unless isNeedContract is false. Status 2 with apply status 2
        // enters the course, status 2 with apply status 1 shows a wait notice with a single
        // button, and any other pair shows the sign prompt with both buttons.
        CheckContractBean checkBean = (CheckContractBean) data;
        if (checkBean != null) {
            if (checkBean.isNeedContract()) {
                if (checkBean.getStatus() == 2 && checkBean.getApplyStatus() == 1) {
                    showContractDialog(getString(R.string.wait_for_contract), getString(R.string.know), "", true);

                } else if (checkBean.getStatus() == 2 && checkBean.getApplyStatus() == 2) {
                    enterCourse();
                } else {
                    showContractDialog(getString(R.string.no_contract_tips), getString(R.string.go_to_sign),
                            getString(R.string.cancel), false);
                }
            } else {
                enterCourse();
            }
        } else {
            showMessage("合同查询失败");
        }
    }

    @Override
    public void onFormulatePlanSuccess(Object data) {
        showMessage(getString(R.string.add_plan_success));
        // autoRefresh starts a pull-to-refresh, which reaches reloadFirstPage through the listener
        // set in initListeners.
        refreshLayout.autoRefresh();
        EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_STUDY_DATA));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // minuteOptions is set back to null so that buildMinuteOptions fills it again if it is
        // called later.
        if (minuteOptions != null) {
            minuteOptions.clear();
            minuteOptions = null;
        }
        if (selectDayView != null) {
            selectDayView.release();
        }

        if (minuteIndexMap.size() > 0) {
            minuteIndexMap.clear();
        }
    }
}
