package com.garvoza.classroom.activity.service;

import static com.garvoza.classroom.activity.service.ServiceTestSupport.await;
import static com.garvoza.classroom.activity.service.ServiceTestSupport.click;
import static com.garvoza.classroom.activity.service.ServiceTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.service.ReserveServiceBean;
import com.garvoza.classroom.fragment.service.MySubscribeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {
    private BackendStandIn server;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static ServiceDetailsActivity details(String productId, int mode) {
        return open(ServiceDetailsActivity.class, new Intent().putExtra("goodsId", "g1").putExtra("serviceProductId", productId).putExtra("mode", mode));
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** J13 + rule: mode 6 reserves through the dialog; only status "0" opens the success screen. */
    @Test
    public void detailsReserveOnlyOnStatusZero() throws Exception {
        ServiceDetailsActivity a = details("sp2", 6);
        await(() -> a.teachers.size() == 1);
        assertEquals("作业批改", a.tvServiceName.getText().toString());
        for (int i = 0; i < 2; i++) {
            click(a.recyclerView, 0, 0);
            confirm();
            await(() -> a.getResources() != null && shadowOf(a).peekNextStartedActivity() != null);
            ReserveServiceBean bean = (ReserveServiceBean) next().getSerializableExtra("serviceBean");
            assertEquals(6, bean.getServiceType());
        }
        click(a.recyclerView, 0, 0); // no open slot left: status "1"
        confirm();
        await(() -> "预约失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next());
    }

    /** Rule: the error page shows only for a failed details request; offline retries. */
    @Test
    public void errorStateOnlyWhileLoading() throws Exception {
        ServiceDetailsActivity bad = details("none", 6);
        await(() -> "加载失败，点击重试".equals(bad.emptyView.getContentView().getText().toString()));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ServiceDetailsActivity a = details("sp2", 6);
        assertEquals("网络异常，点击重试", a.emptyView.getContentView().getText().toString());
        shadowOf(cm).setActiveNetworkInfo(network);
        a.emptyView.performClick();
        await(() -> a.teachers.size() == 1);

        server.stop();
        click(a.recyclerView, 0, 0);
        confirm();
        await(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    /** J14 + J15: a full slot is refused; an open one is reserved and filled; "go" shows it on the reservations page. */
    @Test
    public void teacherSlotReservedShowsOnReservationsPage() throws Exception {
        ServiceTeacherActivity t = open(ServiceTeacherActivity.class, new Intent().putExtra("goodsId", "g1")
                .putExtra("serviceProductId", "sp1").putExtra("teacherId", "t1").putExtra("empId", "e1").putExtra("mode", 3));
        await(() -> t.slots.size() == 2);
        click(t.recyclerView, 0, R.id.view_item_bg_style);
        assertEquals("该时段已约满", ShadowToast.getTextOfLatestToast());
        click(t.recyclerView, 1, R.id.view_item_bg_style);
        confirm();
        await(() -> shadowOf(t).peekNextStartedActivity() != null);
        Intent success = next();
        await(() -> t.slots.get(1).getReservationStatus() == 1);

        MySubscribeFragment page = new MySubscribeFragment();
        page.setUserVisibleHint(false);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SubscribeSuccessActivity s = open(SubscribeSuccessActivity.class, success);
        assertTrue(s.tvDesc.getText().toString().startsWith("你已预约 王老师 的1V1答疑，预约时间为"));
        s.tvGo.performClick();
        Intent main = next();
        assertEquals(3, main.getIntExtra("index", 0));
        page.setUserVisibleHint(true);
        await(() -> page.reserves.size() == 2 && main.getStringExtra("data").equals(page.selectedDate));
    }

    /** J15: the type 6 text; back with the service tab's entry tag opens Home's service tab. */
    @Test
    public void successTextAndBack() {
        ReserveServiceBean bean = new ReserveServiceBean();
        bean.showName = "王老师";
        bean.setServiceName("作业批改");
        bean.setServiceType(6);
        bean.setEnterTag(20);
        SubscribeSuccessActivity s = open(SubscribeSuccessActivity.class, new Intent().putExtra("serviceBean", bean));
        assertEquals("你已预约 王老师 的作业批改。", s.tvDesc.getText().toString());
        s.ivBack.performClick();
        Intent main = next();
        assertEquals(3, main.getIntExtra("index", 0));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** J16: completed and cancelled tabs. */
    @Test
    public void recordTabs() throws Exception {
        ServiceRecordActivity a = Robolectric.buildActivity(ServiceRecordActivity.class).setup().get();
        com.garvoza.classroom.fragment.service.ServiceRecordFragment done = (com.garvoza.classroom.fragment.service.ServiceRecordFragment) a.fragments.get(0),
                cancelled = (com.garvoza.classroom.fragment.service.ServiceRecordFragment) a.fragments.get(1);
        await(() -> done.records.size() == 1);
        assertEquals(4, done.records.get(0).getStatus());
        a.viewPager.setCurrentItem(1);
        await(() -> cancelled.records.size() == 1);
        assertEquals(5, cancelled.records.get(0).getStatus());
    }
}
