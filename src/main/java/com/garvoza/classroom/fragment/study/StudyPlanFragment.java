/*
 * Shows today's study plan as one list: a study-time header, a done header when every plan is
 * finished, the plan rows and an add-plan row. The presenter answers with either the time totals
 * or the plan list. onSuccess stores whichever arrives and showPlans rebuilds the rows from both,
 * so either can come first. Row actions close a plan through the presenter or post a page-switch
 * event. Closing a plan reloads and notifies other listeners, and a study-data refresh event also
 * triggers a reload.
 */
package com.garvoza.classroom.fragment.study;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.StudyPlanAdapter;
import com.garvoza.classroom.base.XBaseFragment;
import com.garvoza.classroom.entity.event.PlanUpdateEvent;
import com.garvoza.classroom.entity.event.SwitchFragmentEvent;
import com.garvoza.classroom.entity.study.StudyPlanBean;
import com.garvoza.classroom.entity.study.ToDayStudyBean;
import com.garvoza.classroom.entity.study.TotalStudyBean;

import lib.app.route.Router;
import shared.classroom.core.mvp.presenter.StudyPlanPresenter;
import shared.classroom.core.mvp.view.StudyPlanView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 今日学习计划.
 */
public class StudyPlanFragment extends XBaseFragment<StudyPlanPresenter> implements StudyPlanView,
        StudyPlanAdapter.StudyPlanActionListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Row positions used by the click handlers are read from this list, header rows included.
     */
    private final List<StudyPlanBean> items = new ArrayList<>();
    /**
     * Null until plan data arrives; only then do the plan rows and the add row appear.
     */
    private List<StudyPlanBean> plans;
    /**
     * Null until totals arrive, and until then the time header shows no progress values.
     */
    private TotalStudyBean total;
    private StudyPlanAdapter adapter;

    public static StudyPlanFragment newInstance() {
        return new StudyPlanFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_plan;
    }

    @Override
    public StudyPlanPresenter createPresenter() {
        return new StudyPlanPresenter(this);
    }

    @Override
    public void initData() {
        // Registered here so update receives PlanUpdateEvent posts.
        registerEventBus();
        adapter = new StudyPlanAdapter(activity, items);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> presenter.getTodayPlan());
        presenter.getTodayPlan();
    }

    @Override
    public void onSuccess(Object data) {
        // Stops the pull-to-refresh spinner on either kind of result.
        refreshLayout.finishRefresh();
        if (data instanceof TotalStudyBean) {
            total = (TotalStudyBean) data;
        } else if (data instanceof ToDayStudyBean) {
            plans = ((ToDayStudyBean) data).getList();
        }
        showPlans();
    }

    /**
     * 学习时长头部；全部完成时完成头部；课程行；最后添加计划头部.
     */
    private void showPlans() {
        items.clear();
        // The time header always comes first, even before any data arrives.
        StudyPlanBean time = new StudyPlanBean();
        time.setItemShowType(5);
        if (total != null) {
            time.setPlanStudyTimeProgress(total.getPlanStudyTimeProgress());
            time.setTargetTimeProgress(total.getTargetTimeProgress());
        }
        items.add(time);
        if (plans != null) {
            // An empty plan list never counts as finished. Any plan with status 0 and planStatus 0
            // clears the flag: plans (1,0) and (0,1) show the done header, but adding (0,0) hides
            // it.
            boolean finished = !plans.isEmpty();
            for (StudyPlanBean plan : plans) {
                if (plan.getStatus() == 0 && plan.getPlanStatus() == 0) {
                    finished = false;
                }
            }
            if (finished) {
                StudyPlanBean finish = new StudyPlanBean();
                finish.setItemShowType(4);
                items.add(finish);
            }
            items.addAll(plans);
            StudyPlanBean add = new StudyPlanBean();
            add.setItemShowType(3);
            // The add row's text depends on whether any plans exist.
            add.setTipStr(plans.isEmpty() ? "今日暂无学习计划，去制定" : "添加学习计划");
            items.add(add);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int pos) {
        // Opens playback for the tapped row's course and goods ids.
        Router.toCoursePlay(activity, items.get(pos).getCourseId(), items.get(pos).getGoodsId(), 0);
    }

    /**
     * 计划的学习日在课程页调整.
     */
    @Override
    public void onCalendarClick(int pos) {
        // Posts the same page-switch event as onAddPlanClick and onFinishClick.
        EventBus.getDefault().post(new SwitchFragmentEvent(20));
    }

    @Override
    public void onSwipeMenuClick(int pos, SwipeMenuLayout layout) {
        // The swipe menu is closed before the request so the row does not stay open.
        layout.smoothClose();
        presenter.closePlan(items.get(pos).getId());
    }

    @Override
    public void onAddPlanClick() {
        EventBus.getDefault().post(new SwitchFragmentEvent(20));
    }

    /**
     * 今日计划已完成，去课程页继续学习.
     */
    @Override
    public void onFinishClick() {
        EventBus.getDefault().post(new SwitchFragmentEvent(20));
    }

    @Override
    public void onClosePlanSuccess() {
        showMessage("计划已关闭");
        presenter.getTodayPlan();
        // Posts the REFRESH_VIDEO_CLASS id for other PlanUpdateEvent listeners to act on.
        EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_VIDEO_CLASS));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(PlanUpdateEvent event) {
        // Only the REFRESH_STUDY_DATA id triggers a reload, so the REFRESH_VIDEO_CLASS post above
        // does not loop back here.
        if (event.getActivityId() == PlanUpdateEvent.REFRESH_STUDY_DATA) {
            presenter.getTodayPlan();
        }
    }
}
