package com.garvoza.classroom;

import static android.os.Looper.getMainLooper;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvoza.classroom.activity.HomeActivity;
import com.garvoza.classroom.entity.request.TokenBean;
import com.tanzhou.common.beans.RequestJsonBean;
import com.tzedu.imlib.core.TzIMCore;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.classroom.core.util.UserCache;
import app.network.RetrofitClient;
import app.network.api.LoginApi;
import backend.BackendStandIn;
import butterknife.internal.DebouncingOnClickListener;
import lib.base.core.util.UserManager;

/**
 * A fresh backend stand-in per test, and the static state that Robolectric's sandbox keeps between
 * tests reset (ButterKnife's click debounce, the IM, the cached preferences, sticky events); every
 * activity is destroyed after the test, so no stale subscriber sees the next one. Screen helpers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendStandIn server;
    /** One port for the run, so URLs the app keeps in constants stay valid from test to test. */
    private static int port;

    @Before
    public void startServer() throws Exception {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        TzIMCore.reset();
        UserManager.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
        server = BackendStandIn.start("stubs/data/sample.json", port);
        port = java.net.URI.create(server.getBaseUrl()).getPort();
        System.setProperty("classroom.baseUrl", server.getBaseUrl());
    }

    @After
    public void stopAll() {
        for (Activity a : ActivityUtils.getActivityList()) getInstrumentation().callActivityOnDestroy(a);
        server.stop();
    }

    /** Signs in by phone and SMS code, as the login screen does. */
    public void signIn(String phone) {
        LoginApi api = RetrofitClient.create(LoginApi.class);
        api.getSmsCode(new HashMap<>(Collections.singletonMap("phone", phone))).blockingFirst();
        String token = api.loginByPhone(phone, server.getSmsCode(phone)).blockingFirst().getData().getToken();
        UserCache.save(api.synchronizeUserInfo(new RequestJsonBean<>(new TokenBean(token))).blockingFirst().getData().getUserDetail());
    }

    /** Runs the main looper for about ms milliseconds of real time (the calls run on Rx's io threads). */
    public static void settle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs the main looper until done holds (at most 10 s: the call heartbeat comes after 5 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) settle(10);
        assertTrue(done.getAsBoolean());
    }

    /** Opens the launcher activity from the app's launch intent, as the system starts the app. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (A) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** Opens Home from the launch intent and taps one of its tabs. */
    public static HomeActivity openTab(Function<HomeActivity, View> tab) throws Exception {
        HomeActivity home = launch();
        click(tab.apply(home));
        return home;
    }

    public static <F extends Fragment> F host(F fragment) {
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Clicks, then idles the looper, which re-arms ButterKnife's debounce. */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view id of a list row (0: the row itself). */
    public static void click(RecyclerView list, int position, int id) throws InterruptedException {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(id == 0 ? row : row.findViewById(id));
    }

    /** The shown text view with this text under root, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    public static Intent nextStarted() throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the next started activity. */
    public static Activity openNext() throws Exception {
        Intent intent = nextStarted();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
