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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import com.garvoza.classroom.activity.mine.MineScreensTest;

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

    static void settle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Signed in: prints the launcher activity's texts, saves target/start-screen.png. */
    static List<String> run(BackendStandIn server) throws Exception {
        System.setProperty("classroom.baseUrl", server.getBaseUrl());
        MineScreensTest.signIn(server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle(2000);
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<String> shown = texts(decor, new ArrayList<>());
        System.out.println("First screen (" + screen.getClass().getSimpleName() + "): " + shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("Dialog on it: " + texts(d, new ArrayList<>()));
            canvas.drawARGB(120, 0, 0, 0);
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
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
