package com.garvoza.classroom.fragment.service;

import static com.garvoza.classroom.activity.service.ServiceTestSupport.await;
import static com.garvoza.classroom.activity.service.ServiceTestSupport.click;
import static com.garvoza.classroom.activity.service.ServiceTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.service.ServiceDetailsActivity;
import com.garvoza.classroom.activity.service.ServiceTestSupport;
import com.tz.imkit.ui.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {
    private BackendStandIn server;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J12: a course's services open details; today's started reservation opens the chat; tomorrow's pending one is cancelled. */
    @Test
    public void servicesAndReservations() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeServiceFragment home = new HomeServiceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        OneServiceFragment one = (OneServiceFragment) home.fragments.get(0);
        await(() -> one.courses.size() == 2);
        click(one.recyclerView, 0, R.id.btn_use);
        await(() -> one.serviceDialog != null);
        click(one.serviceDialog.findViewById(R.id.recycler_view), 1, R.id.tv_use);
        Intent details = next();
        assertEquals(ServiceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("sp2", details.getStringExtra("serviceProductId"));
        assertEquals(6, details.getIntExtra("mode", 0));

        home.setCurrentPage(1);
        MySubscribeFragment sub = (MySubscribeFragment) home.fragments.get(1);
        await(() -> sub.reserves.size() == 1);
        assertTrue(sub.weeks.get(0).isSelect() && sub.weeks.get(1).isReserveType());
        click(sub.recyclerView, 0, R.id.btn_step);
        assertEquals("tea_002", next().getStringExtra(ChatActivity.EXTRA_CONTACT_ID));

        click(sub.rvWeek, 1, 0);
        assertEquals(1, sub.reserves.get(0).getStatus());
        click(sub.recyclerView, 0, R.id.btn_step);
        await(() -> sub.reserves.isEmpty());
        assertFalse(sub.weeks.get(1).isReserveType());
    }
}
