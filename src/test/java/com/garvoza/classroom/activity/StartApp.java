/*
 * Runs as a test that starts the app: it signs in, opens the launcher activity and records what
 * the activity shows. show lets the screen settle, draws the window into a bitmap and collects its
 * visible texts. It then draws the latest showing dialog, centred, over a dimmed layer and writes
 * target/start-screen.png. HomeActivityTest reuses show to check the tab labels.
 */
package com.garvoza.classroom.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvoza.classroom.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The start command (README): the backend stand-in with the sample data, 13800000001 signed in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        signIn("13800000001");
        show();
    }

    /** Opens the launcher activity, prints its texts and saves target/start-screen.png. */
    static List<String> show() throws Exception {
        Activity screen = launch();
        // Two seconds of real time let the startup requests, and any dialog they open, arrive
        // before the screen is drawn.
        settle(2000);
        View decor = screen.getWindow().getDecorView();
        // Drawing yields real pixels because of the NATIVE graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<String> shown = texts(decor, new ArrayList<>());
        System.out.println("First screen (" + screen.getClass().getSimpleName() + "): " + shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("Dialog on it: " + texts(d, new ArrayList<>()));
            // A translucent black wash at alpha 120 of 255 dims the screen under the dialog.
            canvas.drawARGB(120, 0, 0, 0);
            // Centres the dialog: for example, a screen 1080 wide and a dialog 800 wide give an x
            // offset of 140.
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
        return shown;
    }

    static List<String> texts(View v, List<String> out) {
        // Empty text views are skipped, and hidden views, with the children of hidden groups, are
        // left out.
        if (v.isShown() && v instanceof TextView && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        if (v.isShown() && v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
