package com.garvoza.classroom.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvoza.classroom.entity.request.TokenBean;
import com.tanzhou.common.beans.RequestJsonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.classroom.core.util.UserCache;
import app.network.RetrofitClient;
import app.network.api.LoginApi;
import backend.BackendStandIn;

/** The start command (README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn server = BackendStandIn.start("stubs/data/sample.json", 0);
        try {
            run(server);
        } finally {
            server.stop();
        }
    }

    /** Signs in through the login API and caches the user, as the login screen does. */
    static void signIn(BackendStandIn server, String phone) {
        LoginApi api = RetrofitClient.create(LoginApi.class);
        HashMap<String, Object> query = new HashMap<>();
        query.put("phone", phone);
        api.getSmsCode(query).blockingFirst();
        String token = api.loginByPhone(phone, server.getSmsCode(phone)).blockingFirst().getData().getToken();
        UserCache.save(api.synchronizeUserInfo(new RequestJsonBean<>(new TokenBean(token))).blockingFirst().getData().getUserDetail());
    }

    static void settle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** The launcher activity, signed in: prints its texts (and a dialog's), saves target/start-screen.png. */
    static List<String> run(BackendStandIn server) throws Exception {
        System.setProperty("classroom.baseUrl", server.getBaseUrl());
        signIn(server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle(2000);
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        List<String> shown = texts(decor, new ArrayList<>());
        System.out.println("First screen (" + screen.getClass().getSimpleName() + "): " + shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("Dialog on it: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
        return shown;
    }

    static List<String> texts(View v, List<String> out) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        if (v.isShown() && v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
