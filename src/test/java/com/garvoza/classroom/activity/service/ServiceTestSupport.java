package com.garvoza.classroom.activity.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoza.classroom.entity.request.TokenBean;
import com.tanzhou.common.beans.RequestJsonBean;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.network.RetrofitClient;
import app.network.api.LoginApi;
import backend.BackendStandIn;
import lib.base.core.util.UserManager;

/** The service tests' backend stand-in, sign-in (13800000001, account 100001) and polling. */
public class ServiceTestSupport {
    private static final String PHONE = "13800000001";

    public static BackendStandIn signIn() throws Exception {
        BackendStandIn server = BackendStandIn.start("stubs/data/sample.json", 0);
        System.setProperty("classroom.baseUrl", server.getBaseUrl());
        LoginApi api = RetrofitClient.create(LoginApi.class);
        HashMap<String, Object> query = new HashMap<>();
        query.put("phone", PHONE);
        api.getSmsCode(query).blockingFirst();
        String token = api.loginByPhone(PHONE, server.getSmsCode(PHONE)).blockingFirst().getData().getToken();
        UserManager.getInstance().setToken(api.synchronizeUserInfo(new RequestJsonBean<>(new TokenBean(token)))
                .blockingFirst().getData().getUserDetail().getToken());
        return server;
    }

    /** Runs the main looper until done holds (calls run on Rx's io threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Clicks the view with this id (0: the row) in the row at this position. */
    public static void click(RecyclerView list, int position, int id) throws InterruptedException {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
