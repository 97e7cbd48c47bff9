package com.garvoza.classroom.activity.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoza.classroom.entity.request.TokenBean;
import com.tanzhou.common.beans.RequestJsonBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import app.network.RetrofitClient;
import app.network.api.LoginApi;
import backend.BackendStandIn;
import lib.base.core.util.UserManager;

/** Signed in as account 100001 on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase {
    public BackendStandIn server;

    @Before
    public void signIn() throws Exception {
        server = BackendStandIn.start("stubs/data/sample.json", 0);
        System.setProperty("classroom.baseUrl", server.getBaseUrl());
        LoginApi api = RetrofitClient.create(LoginApi.class);
        api.getSmsCode(new HashMap<>(Map.of("phone", "13800000001"))).blockingFirst();
        String token = api.loginByPhone("13800000001", server.getSmsCode("13800000001")).blockingFirst().getData().getToken();
        UserManager.getInstance().setToken(api.synchronizeUserInfo(new RequestJsonBean<>(new TokenBean(token)))
                .blockingFirst().getData().getUserDetail().getToken());
    }

    @After
    public void stop() {
        server.stop();
    }

    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Clicks view id (0: the row); idles for ButterKnife's debouncing. */
    public static void click(RecyclerView list, int position, int id) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(id == 0 ? row : row.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void host(Fragment page) {
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, page).commitNow();
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
