package com.garvoza.classroom.base;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.base.core.mvp.BasePresenter;

@RunWith(RobolectricTestRunner.class)
public class LazyLoadFragmentTest {

    public static class Page extends LazyLoadFragment<BasePresenter> {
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

    private Page add(Page page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void loadsOnceWhenShownAfterCreation() {
        Page page = new Page();
        page.setUserVisibleHint(false);
        add(page);
        assertEquals(0, page.loads);
        assertEquals(0, ((FrameLayout) page.rootView).getChildCount());

        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        assertEquals(1, ((FrameLayout) page.rootView).getChildCount());

        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
    }

    @Test
    public void visibleBeforeCreationLoadsOnceCreated() {
        Page page = new Page();
        page.setUserVisibleHint(true);
        assertEquals(0, page.loads);
        add(page);
        assertEquals(1, page.loads);
        assertEquals(1, ((FrameLayout) page.rootView).getChildCount());
    }
}
