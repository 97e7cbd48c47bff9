/*
 * Exercises the study tab after sign-in. A posted SwitchFragmentEvent moves the pager. The plan
 * page shows progress and the course name, and its study button opens the video screen. On that
 * screen, tapping a lesson row loads that lesson's file into the player. Tapping right_view on the
 * plan row leaves the page empty and the server with no plans. The homework page opens a chapter
 * screen that checks typed answers one question at a time.
 */
package com.garvoza.classroom.fragment.study;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.garvoza.classroom.customview.video.AGVideo;
import com.garvoza.classroom.entity.event.SwitchFragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StudyMainFragmentTest extends AppTestBase {
    private StudyMainFragment main;

    @Before
    public void setUp() throws Exception {
        signIn("13800000001");
        main = openTab(h -> h.tabStudy).studyFragment;
    }

    /** Clicks the list row that holds view. */
    private static void clickRow(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        click(view);
    }

    /** Tabs, event 20, plan 10 of 30 min: 33%, course play, closing it: 0%. */
    @Test
    public void planPageAndCoursePlay() throws Exception {
        // The event is posted on the test thread, and the next line checks the pager at once, with
        // no wait.
        EventBus.getDefault().post(new SwitchFragmentEvent(20));
        assertEquals(1, main.mViewPager.getCurrentItem());
        StudyPlanFragment plan = (StudyPlanFragment) main.fragments.get(0);
        await(() -> find(plan.getView(), "33%") != null && find(plan.getView(), "Python入门") != null);
        click(plan.recyclerView, 1, R.id.btnStudy);
        View play = openNext().getWindow().getDecorView();
        await(() -> find(play, "1.2 条件语句") != null);
        clickRow(find(play, "1.2 条件语句"));
        // The lesson row for 1.2 must point the player at files/l2.mp4 under the test server's
        // base URL.
        assertEquals(server.getBaseUrl() + "files/l2.mp4", ((AGVideo) play.findViewById(R.id.video_player)).jzDataSource.getCurrentUrl());
        // right_view on plan row 1 removes the plan. The page must fall back to the make-a-plan
        // prompt at 0%, and the server's plans array must be empty.
        click(plan.recyclerView, 1, R.id.right_view);
        await(() -> find(plan.getView(), "今日暂无学习计划，去制定") != null && find(plan.getView(), "0%") != null);
        assertEquals(0, server.getData().getAsJsonArray("plans").size());
    }

    /** Page 3: homework chapters, questions one at a time; another chapter keeps the screen's back button. */
    @Test
    public void homework() throws Exception {
        // Page index 2 lists homework by course, and tapping the row that holds the course name
        // opens the chapter screen.
        main.mViewPager.setCurrentItem(2);
        Fragment list = main.fragments.get(2);
        await(() -> find(list.getView(), "Python入门") != null);
        clickRow(find(list.getView(), "Python入门"));
        Activity homework = openNext();
        View page = homework.getWindow().getDecorView();
        await(() -> find(page, "第二章 函数") != null);
        clickRow(find(page, "第一章 基础语法"));
        // 1/2 marks the first of chapter one's two questions.
        await(() -> find(page, "1/2") != null);
        // Submitting with an empty answer must only give the 请输入答案 toast.
        click(find(page, "提交"));
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
        ((TextView) page.findViewById(R.id.edt_answer)).setText("a = 1");
        click(find(page, "提交"));
        // After submitting, the reference answer is shown, and it matches the typed text.
        await(() -> find(page, "参考答案：a = 1") != null);
        click(find(page, "下一题"));
        assertEquals("2/2", ((TextView) page.findViewById(R.id.tv_serial_number)).getText());
        // The second question has annex_type_img visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.annex_type_img).getVisibility());
        clickRow(find(page, "第二章 函数"));
        await(() -> find(page, "定义函数的关键字是什么") != null);
        // After switching chapters, tv_back must bring back the screenshot-upload question instead
        // of leaving the screen.
        click(page.findViewById(R.id.tv_back));
        await(() -> find(page, "上传一张运行结果截图") != null);
    }
}
