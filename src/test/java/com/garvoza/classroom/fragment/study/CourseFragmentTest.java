/*
 * Tests the course page, which is page 1 of the study tab, against the test server's JSON data,
 * and setUp waits until it shows two course rows. Each test edits server.getData() in place and
 * then taps, so every step depends on the edits made before it. The tests cover creating a plan in
 * the 制定计划 picker, choosing the contract dialog from status and applyStatus, listing and
 * highlighting the minute options of the 调整计划 dialog, and asking again for a page that failed or
 * came back empty.
 */
package com.garvoza.classroom.fragment.study;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.video.VideoStudyActivity;
import com.garvoza.classroom.entity.event.PlanUpdateEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CourseFragmentTest extends AppTestBase {
    private CourseFragment page;

    @Before
    public void setUp() throws Exception {
        signIn("13800000001");
        StudyMainFragment main = openTab(h -> h.tabStudy).studyFragment;
        main.mViewPager.setCurrentItem(1);
        page = (CourseFragment) main.fragments.get(1);
        await(() -> rows() == 2);
    }

    private int rows() {
        return page.recyclerView.getAdapter().getItemCount();
    }

    private JsonArray data(String name) {
        return server.getData().getAsJsonArray(name);
    }

    /**
     * This is the contract of the second course, the row that the create-plan and contract tests
     * tap.
     */
    private JsonObject contract() {
        return data("courses").get(1).getAsJsonObject().getAsJsonObject("contract");
    }

    /**
     * Waits until the latest dialog contains text, then returns its decor view so that buttons can
     * be found by label.
     */
    private View dialog(String text) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void createsPlanInPicker() throws Exception {
        // With needContract false, the study button of row 1 is expected to open the plan picker
        // instead of a contract prompt.
        contract().addProperty("needContract", false);
        click(page.recyclerView, 1, R.id.btnStudy);
        View d = dialog("制定计划");
        // Tapping 完成 before any day is chosen must only give the pick-a-day toast.
        click(find(d, "完成"));
        assertEquals("请至少选择一天学习日", ShadowToast.getTextOfLatestToast());
        click(find(d, "周一"));
        click(find(d, "30分钟"));
        // With only Monday chosen, the summary reads 1天.
        assertNotNull(find(d, "1天"));
        click(find(d, "完成"));
        await(() -> "学习计划制定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new plan is the second entry in plans, and it records course c2, 30 minutes and 周一
        // as the frequency.
        assertTrue(data("plans").get(1).toString().contains("\"g2\",\"courseId\":\"c2\",\"studyTime\":30,\"studyFrequency\":\"周一\""));
    }

    /** Status 2 + apply 1 informs, 2 + 2 enters, else sign. */
    @Test
    public void contractBranches() throws Exception {
        JsonObject contract = contract();
        click(page.recyclerView, 1, R.id.relMain);
        // The default contract data gives the unsigned prompt, which offers 去签署.
        assertNotNull(find(dialog("您还未签署合同，签署后即可开始学习"), "去签署"));
        contract.addProperty("status", 2);
        contract.addProperty("applyStatus", 1);
        click(page.recyclerView, 1, R.id.relMain);
        // The under-review notice must come without a 取消 button.
        assertNull(find(dialog("合同审核中，请耐心等待"), "取消"));
        contract.addProperty("applyStatus", 2);
        click(page.recyclerView, 1, R.id.relMain);
        assertTrue(openNext() instanceof VideoStudyActivity);
    }

    /** 18 rows; 65 has none and falls back to row 0; 70 is row 12. */
    @Test
    public void minuteOptionsAndFallbackRow() throws Exception {
        for (int minutes : new int[]{65, 70}) {
            // studyTime is written into the first plan before each tap, so each dialog opens with
            // that value as the current one.
            data("plans").get(0).getAsJsonObject().addProperty("studyTime", minutes);
            click(page.recyclerView, 0, R.id.btnStudy);
            View d = dialog("调整计划");
            assertNotNull(find(d, minutes + "分钟"));
            ViewGroup rows = (ViewGroup) find(d, "5分钟").getParent();
            assertEquals(18, rows.getChildCount());
            assertEquals("60分钟", ((TextView) rows.getChildAt(11)).getText());
            // The current minute row is the one drawn in app_theme_color.
            assertEquals(page.getResources().getColor(R.color.app_theme_color),
                    ((TextView) rows.getChildAt(minutes == 65 ? 0 : 12)).getCurrentTextColor());
            // Closes the picker before the next minute value is tried.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /**
     * Appends courses copies of the first course, so the server holds more data, then waits for
     * the refresh layout to be idle before it starts a load-more. With courses set to 0, only the
     * load is started.
     */
    private void loadMore(int courses) throws Exception {
        for (int i = 0; i < courses; i++) {
            data("courses").add(data("courses").get(0).deepCopy());
        }
        await(() -> page.refreshLayout.getState() == RefreshState.None);
        page.refreshLayout.autoLoadMore();
    }

    /** After a failed or an empty page the next load asks for that page again. */
    @Test
    public void pagesBackAfterFailedOrEmptyPage() throws Exception {
        // The counts fit pages of ten, traced as follows. Page 1 holds 2 rows. Page 2 fails on the
        // unreadable value. With 12 courses, page 2 is asked for again and adds rows 11 and 12,
        // giving 4 rows. Page 3 comes back empty and shows the no-more toast. With 21 courses,
        // page 3 is asked for again and adds 1 row, giving 5. The refresh event reloads page 1,
        // giving 10 rows.
        JsonArray courses = data("courses");
        // The string replaces the array, so the app cannot read this reply and shows an error
        // toast.
        server.getData().addProperty("courses", "unreadable");
        loadMore(0);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        server.getData().add("courses", courses);
        loadMore(10);
        await(() -> rows() == 4);
        loadMore(0);
        await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        loadMore(9);
        await(() -> rows() == 5);
        EventBus.getDefault().post(new PlanUpdateEvent(PlanUpdateEvent.REFRESH_VIDEO_CLASS));
        await(() -> rows() == 10);
    }
}
