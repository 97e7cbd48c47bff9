/*
 * Checks LazyLoadFragment through a counting page. initData and the layout in the root FrameLayout
 * come only once the page is both visible and has a view. Each created view loads once, whatever
 * the order of host() and setUserVisibleHint.
 */
package com.garvoza.classroom.base;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.garvoza.classroom.AppTestBase;

import org.junit.Test;

import lib.base.core.mvp.BasePresenter;

public class LazyLoadFragmentTest extends AppTestBase {

    public static class Page extends LazyLoadFragment<BasePresenter> {
        /**
         * Counts the initData calls, so the tests can tell a load from a repeated one.
         */
        int loads;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initData() {
            loads++;
        }

        @Override
        public BasePresenter createPresenter() {
            return null;
        }
    }

    @Test
    public void loadsOnceWhenShownAfterCreation() {
        Page page = new Page();
        // The page is hidden when it is hosted, so it neither loads nor inflates its layout into
        // the root.
        page.setUserVisibleHint(false);
        host(page);
        assertEquals(0, page.loads);
        assertEquals(0, ((FrameLayout) page.rootView).getChildCount());

        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        assertEquals(1, ((FrameLayout) page.rootView).getChildCount());

        // Hiding and showing the same view again must not load a second time.
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
    }

    /** A pager detaches a page and attaches it again: the new view gets the layout once shown. */
    @Test
    public void recreatedViewGetsTheLayout() {
        Page page = host(new Page());
        page.setUserVisibleHint(true);
        // Detaching and attaching recreates the view; the new root must get the layout once it is
        // shown, and loads reaches 2, one for each view.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        page.setUserVisibleHint(true);
        assertEquals(1, ((FrameLayout) page.rootView).getChildCount());
        assertEquals(2, page.loads);
    }

    @Test
    public void visibleBeforeCreationLoadsOnceCreated() {
        Page page = new Page();
        // The visible hint set before creation is kept, and the load happens when host creates the
        // view.
        page.setUserVisibleHint(true);
        assertEquals(0, page.loads);
        host(page);
        assertEquals(1, page.loads);
        assertEquals(1, ((FrameLayout) page.rootView).getChildCount());
    }
}
