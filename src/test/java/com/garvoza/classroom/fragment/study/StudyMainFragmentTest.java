package com.garvoza.classroom.fragment.study;

import static com.garvoza.classroom.fragment.study.StudyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.event.SwitchFragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class StudyMainFragmentTest {

    @Test
    public void pagesAndPlan() throws Exception {
        BackendStandIn server = start();
        try {
            StudyMainFragment main = host(StudyMainFragment.newInstance());
            assertEquals(3, main.pagerAdapter.getCount());
            assertTrue(main.fragments.get(2) instanceof MyHomeworkFragment);
            EventBus.getDefault().post(new SwitchFragmentEvent(20));
            assertEquals(1, main.mViewPager.getCurrentItem());

            // 10 of 30 minutes studied today: 33%.
            StudyPlanFragment plan = (StudyPlanFragment) main.fragments.get(0);
            await(() -> find(plan.recyclerView, "33%") != null && find(plan.recyclerView, "Python入门") != null);
            click(plan.recyclerView, 1, R.id.btnStudy);
            assertEquals("com.garvoza.classroom.activity.video.VideoStudyActivity", nextActivity());
            click(plan.recyclerView, 1, R.id.right_view);
            await(() -> find(plan.recyclerView, "今日暂无学习计划，去制定") != null && find(plan.recyclerView, "0%") != null);
            assertEquals(0, server.getData().getAsJsonArray("plans").size());
        } finally {
            server.stop();
        }
    }
}
