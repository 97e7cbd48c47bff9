package com.garvoza.classroom.fragment.study;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.network.RetrofitClient;
import app.network.api.LoginApi;
import backend.BackendStandIn;
import lib.base.core.util.UserManager;

/** Starts the backend stand-in, signs 13800000001 (小明) in, and drives screens. */
public class StudyTestSupport {
    public static BackendStandIn start() throws Exception {
        BackendStandIn server = BackendStandIn.start("stubs/data/sample.json", 0);
        System.setProperty("classroom.baseUrl", server.getBaseUrl());
        LoginApi api = RetrofitClient.create(LoginApi.class);
        HashMap<String, Object> phone = new HashMap<>();
        phone.put("phone", "13800000001");
        api.getSmsCode(phone).blockingFirst();
        UserManager.getInstance().setToken(api.loginByPhone("13800000001",
                server.getSmsCode("13800000001")).blockingFirst().getData().getToken());
        return server;
    }

    /** Runs the main looper until done holds (calls run on Rx's io threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The shown view under root whose text is text, or null. */
    public static View find(View root, String text) {
        if (root == null) {
            return null;
        }
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks view id in list row position. */
    public static void click(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Clicks the list row that holds view. */
    public static void clickRow(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static String nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
