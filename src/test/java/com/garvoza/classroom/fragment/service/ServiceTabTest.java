/*
 * Walks both pages of the service tab after sign-in. On the first page, two courses must load, and
 * a course's btn_use opens serviceDialog, whose second entry starts an activity for product sp2.
 * On the second page, one reservation must load, with week 0 selected and week 1 marked as
 * reserved. Its btn_step opens a chat with tea_002. After week 1 is picked, the reservation has
 * status 1, and the same button removes it and clears week 1's reserve mark.
 */
package com.garvoza.classroom.fragment.service;

import static org.junit.Assert.*;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.tz.imkit.ui.ChatActivity;

import org.junit.Test;

public class ServiceTabTest extends AppTestBase {

    /** Service tab: a course's service opens details; a started reservation opens the chat, a pending one is cancelled. */
    @Test
    public void servicesAndReservations() throws Exception {
        signIn("13800000001");
        HomeServiceFragment home = openTab(h -> h.tabService).serviceFragment;
        OneServiceFragment one = (OneServiceFragment) home.fragments.get(0);
        await(() -> one.courses.size() == 2);
        click(one.recyclerView, 0, R.id.btn_use);
        await(() -> one.serviceDialog != null);
        // Row 1 of the dialog's list is the second service, which is why the started intent
        // carries sp2.
        click(one.serviceDialog.findViewById(R.id.recycler_view), 1, R.id.tv_use);
        assertEquals("sp2", nextStarted().getStringExtra("serviceProductId"));

        home.setCurrentPage(1);
        MySubscribeFragment sub = (MySubscribeFragment) home.fragments.get(1);
        await(() -> sub.reserves.size() == 1);
        assertTrue(sub.weeks.get(0).isSelect() && sub.weeks.get(1).isReserveType());
        click(sub.recyclerView, 0, R.id.btn_step);
        assertEquals("tea_002", nextStarted().getStringExtra(ChatActivity.EXTRA_CONTACT_ID));

        // Picking week 1 must swap the listed reservation for one with status 1, so btn_step now
        // cancels instead of chatting.
        click(sub.rvWeek, 1, 0);
        assertEquals(1, sub.reserves.get(0).getStatus());
        click(sub.recyclerView, 0, R.id.btn_step);
        await(() -> sub.reserves.isEmpty());
        assertFalse(sub.weeks.get(1).isReserveType());
    }
}
