package com.garvoza.classroom.fragment.study;

import static com.garvoza.classroom.fragment.study.StudyTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvoza.classroom.R;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import com.garvoza.classroom.entity.event.PlanUpdateEvent;

@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    private BackendStandIn server;
    private CourseFragment page;

    @Before
    public void setUp() throws Exception {
        server = start();
        page = host(CourseFragment.newInstance());
        await(() -> page.recyclerView.getAdapter().getItemCount() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject course(int i) {
        return server.getData().getAsJsonArray("courses").get(i).getAsJsonObject();
    }

    private View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void contract(int status, int applyStatus) {
        JsonObject c = course(1).getAsJsonObject("contract");
        c.addProperty("status", status);
        c.addProperty("applyStatus", applyStatus);
    }

    @Test
    public void createsPlanInPicker() throws Exception {
        course(1).getAsJsonObject("contract").addProperty("needContract", false);
        click(page.recyclerView, 1, R.id.btnStudy);
        await(() -> ShadowDialog.getLatestDialog() != null && find(dialog(), "制定计划") != null);
        find(dialog(), "完成").performClick();
        assertEquals("请至少选择一天学习日", ShadowToast.getTextOfLatestToast());
        find(dialog(), "周一").performClick();
        find(dialog(), "30分钟").performClick();
        assertNotNull(find(dialog(), "1天"));
        find(dialog(), "完成").performClick();
        await(() -> "学习计划制定成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject plan = server.getData().getAsJsonArray("plans").get(1).getAsJsonObject();
        assertEquals("g2", plan.get("goodsId").getAsString());
        assertEquals(30, plan.get("studyTime").getAsInt());
        assertEquals("周一", plan.get("studyFrequency").getAsString());
    }

    @Test
    public void contractBranches() throws Exception {
        click(page.recyclerView, 1, R.id.relMain);
        await(() -> ShadowDialog.getLatestDialog() != null && find(dialog(), "您还未签署合同，签署后即可开始学习") != null);
        assertNotNull(find(dialog(), "去签署"));
        contract(2, 1);
        click(page.recyclerView, 1, R.id.relMain);
        await(() -> find(dialog(), "合同审核中，请耐心等待") != null);
        assertNotNull(find(dialog(), "我知道了"));
        assertNull(find(dialog(), "取消"));
        contract(2, 2);
        click(page.recyclerView, 1, R.id.relMain);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.garvoza.classroom.activity.video.VideoStudyActivity", nextActivity());
    }

    /** 65 minutes has no row, so the picker falls back to row 0; 70 is row 12 of 18. */
    @Test
    public void minuteOptionsAndFallbackRow() throws Exception {
        for (int minutes : new int[]{65, 70}) {
            server.getData().getAsJsonArray("plans").get(0).getAsJsonObject().addProperty("studyTime", minutes);
            click(page.recyclerView, 0, R.id.btnStudy);
            await(() -> ShadowDialog.getLatestDialog() != null && find(dialog(), minutes + "分钟") != null
                    && find(dialog(), "调整计划") != null);
            ViewGroup rows = (ViewGroup) ((ScrollView) find(dialog(), "120分钟").getParent().getParent()).getChildAt(0);
            assertEquals(18, rows.getChildCount());
            assertEquals("60分钟", ((TextView) rows.getChildAt(11)).getText());
            int selected = page.getResources().getColor(R.color.app_theme_color);
            assertEquals(selected, ((TextView) rows.getChildAt(minutes == 65 ? 0 : 12)).getCurrentTextColor());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    private void addCourses(int n) {
        for (int i = 0; i < n; i++) {
            server.getData().getAsJsonArray("courses").add(course(0).deepCopy());
        }
    }

    private void loadMore() throws Exception {
        await(() -> page.refreshLayout.getState() == RefreshState.None);
        page.refreshLayout.autoLoadMore();
    }

    /** Page 3 comes back empty, so pageNo steps back and the next load asks for page 3 again. */
    @Test
    public void pagesBackAfterEmptyPage() throws Exception {
        addCourses(10);
        EventBus.getDefault().post(new PlanUpdateEvent(2000));
        await(() -> page.recyclerView.getAdapter().getItemCount() == 10);
        loadMore();
        await(() -> page.recyclerView.getAdapter().getItemCount() == 12);
        loadMore();
        await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        addCourses(9);
        loadMore();
        await(() -> page.recyclerView.getAdapter().getItemCount() == 13);
    }
}
