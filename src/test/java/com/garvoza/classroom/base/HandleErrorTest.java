/*
 * Checks handleError on a base activity and on an XBaseFragment. Code V108 clears the token and
 * starts LoginActivity, and the fragment's host activity also finishes. Any other code only toasts
 * the message and leaves the token alone.
 */
package com.garvoza.classroom.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.base.core.mvp.BasePresenter;
import lib.base.core.util.UserManager;

public class HandleErrorTest extends AppTestBase {

    /**
     * A minimal XBaseFragment with a layout and no presenter, so that handleError can run on a
     * fragment with a host.
     */
    public static class Page extends XBaseFragment<BasePresenter> {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_base_lazy_load_layout;
        }

        @Override
        public BasePresenter createPresenter() {
            return null;
        }
    }

    @Test
    public void activityV108SendsToLoginAndLogsOut() {
        // A token is set first, so that its reset to the empty string shows the logout took place.
        UserManager.getInstance().setToken("t1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.handleError("登录已失效", "V108");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void fragmentV108SendsToLoginAndLogsOut() {
        UserManager.getInstance().setToken("t1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // commitNow attaches the page before handleError runs, so the page has a host activity to
        // finish and to start the login screen from.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.handleError("登录已失效", "V108");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void otherCodeOnlyShowsMessage() {
        UserManager.getInstance().setToken("t1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.handleError("服务繁忙", "500");
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        // For code 500, no screen is started and the token stays t1.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("t1", UserManager.getInstance().getToken());
    }
}
