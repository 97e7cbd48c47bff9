/*
 * Exercises the service screens of a signed-in user against the test server: reservation from the
 * details page, the error and offline states, the teacher time slots and the service record tabs.
 * Screens are built straight from intents through open, and reservation dialogs are confirmed
 * through the latest dialog. Each test reads server-side results only after an await, because the
 * requests finish asynchronously.
 */
package com.garvoza.classroom.activity.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.HomeActivity;
import com.garvoza.classroom.fragment.service.MySubscribeFragment;
import com.garvoza.classroom.fragment.service.ServiceRecordFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ServiceScreensTest extends AppTestBase {

    /**
     * Each test starts signed in as the first test phone, which the reservation and record
     * requests need.
     */
    @Before
    public void signedIn() throws Exception {
        signIn("13800000001");
    }

    /**
     * Sets the intent's component to the given class on the application, then builds and sets up
     * that activity, so callers only supply extras.
     */
    private static <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static ServiceDetailsActivity details(String productId) {
        // Every details screen uses goods g1 and mode 6; the product id chooses the server data,
        // where sp2 gives one teacher and none makes the details request fail.
        return open(ServiceDetailsActivity.class, new Intent().putExtra("goodsId", "g1").putExtra("serviceProductId", productId).putExtra("mode", 6));
    }

    /**
     * Confirms the most recently shown dialog, so it must follow the click that opened that
     * dialog.
     */
    private static void confirm() throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** Service details and reservation success; rule: mode 6 reserves via the dialog; only status "0" opens the success screen. */
    @Test
    public void detailsReserveOnlyOnStatusZero() throws Exception {
        ServiceDetailsActivity a = details("sp2");
        await(() -> a.teachers.size() == 1);
        Intent success = null;
        // Reserves twice, each time by clicking row 0, confirming, and taking the started success
        // intent; only the second intent is kept. The two reservations use up the open slots that
        // the later attempt relies on.
        for (int i = 0; i < 2; i++) {
            click(a.recyclerView, 0, 0);
            confirm();
            success = nextStarted();
        }
        SubscribeSuccessActivity s = open(SubscribeSuccessActivity.class, success);
        assertEquals("你已预约 王老师 的作业批改。", s.tvDesc.getText().toString());
        click(s.ivBack);
        Intent main = nextStarted();
        // Going back from the success screen must start the main screen at index 3 with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue(main.getIntExtra("index", 0) == 3 && (main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        click(a.recyclerView, 0, 0); // no open slot left: status "1"
        confirm();
        await(() -> "预约失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused reservation shows the toast and starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Rule: the error page only for a failed details request; offline retries. */
    @Test
    public void errorStateOnlyWhileLoading() throws Exception {
        ServiceDetailsActivity bad = details("none");
        // The failed details request with product none puts the retry text into emptyView.
        await(() -> "加载失败，点击重试".equals(bad.emptyView.getContentView().getText().toString()));

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The active network is removed before the screen is built, so the offline text is already
        // set when setup returns and needs no await.
        shadowOf(cm).setActiveNetworkInfo(null);
        ServiceDetailsActivity a = details("sp2");
        assertEquals("网络异常，点击重试", a.emptyView.getContentView().getText().toString());
        // The network is restored before the retry click, so that clicking emptyView loads the
        // teachers.
        shadowOf(cm).setActiveNetworkInfo(network);
        click(a.emptyView);
        await(() -> a.teachers.size() == 1);

        // The server is stopped only after the details have loaded, so only the reservation
        // request fails.
        server.stop();
        click(a.recyclerView, 0, 0);
        confirm();
        await(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After that failure emptyView stays GONE, because the error page belongs only to a failed
        // load.
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    /** Teacher times and reservation success: a full slot is refused, an open one filled; "go" shows it on the reservations page. */
    @Test
    public void teacherSlotReservedShowsOnReservationsPage() throws Exception {
        ServiceTeacherActivity t = open(ServiceTeacherActivity.class, new Intent().putExtra("goodsId", "g1")
                .putExtra("serviceProductId", "sp1").putExtra("teacherId", "t1").putExtra("empId", "e1"));
        await(() -> t.slots.size() == 2);
        // Row 0 is a full slot and only toasts; row 1 is open and opens the confirm dialog.
        click(t.recyclerView, 0, R.id.view_item_bg_style);
        assertEquals("该时段已约满", ShadowToast.getTextOfLatestToast());
        click(t.recyclerView, 1, R.id.view_item_bg_style);
        confirm();
        Intent success = nextStarted();
        // After the reservation succeeds, the slot's status changes to 1.
        await(() -> t.slots.get(1).getReservationStatus() == 1);

        // The service tab is opened before the success screen, so that the go intent has a home
        // screen to land on.
        HomeActivity home = openTab(h -> h.tabService);
        SubscribeSuccessActivity s = open(SubscribeSuccessActivity.class, success);
        assertTrue(s.tvDesc.getText().toString().startsWith("你已预约 王老师 的1V1答疑，预约时间为"));
        click(s.tvGo);
        Intent main = nextStarted();
        assertEquals(3, main.getIntExtra("index", 0));
        // The go intent is passed to the home screen by hand; its data extra must become the
        // reservations page's selected date.
        home.onNewIntent(main);
        MySubscribeFragment page = (MySubscribeFragment) home.serviceFragment.fragments.get(1);
        await(() -> page.reserves.size() == 2 && main.getStringExtra("data").equals(page.selectedDate));
    }

    /** Service records: completed and cancelled tabs. */
    @Test
    public void recordTabs() throws Exception {
        ServiceRecordActivity a = Robolectric.buildActivity(ServiceRecordActivity.class).setup().get();
        // The record screen holds two pages: index 0 is the completed list and index 1 the
        // cancelled list.
        ServiceRecordFragment done = (ServiceRecordFragment) a.fragments.get(0), cancelled = (ServiceRecordFragment) a.fragments.get(1);
        await(() -> done.records.size() == 1);
        assertEquals(4, done.records.get(0).getStatus());
        // The cancelled page is checked only after switching to it, and its one record must have
        // status 5, against 4 on the completed page.
        a.viewPager.setCurrentItem(1);
        await(() -> cancelled.records.size() == 1);
        assertEquals(5, cancelled.records.get(0).getStatus());
    }
}
