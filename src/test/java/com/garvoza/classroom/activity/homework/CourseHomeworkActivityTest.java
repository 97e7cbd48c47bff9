package com.garvoza.classroom.activity.homework;

import static com.garvoza.classroom.fragment.study.StudyTestSupport.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garvoza.classroom.R;
import com.garvoza.classroom.fragment.study.MyHomeworkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CourseHomeworkActivityTest {

    @Test
    public void answersHomework() throws Exception {
        BackendStandIn server = start();
        try {
            MyHomeworkFragment list = host(MyHomeworkFragment.newInstance());
            View root = list.getView();
            await(() -> find(root, "Python入门") != null);
            clickRow(find(root, "Python入门"));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("g1", intent.getStringExtra("goodsId"));

            CourseHomeworkActivity activity = Robolectric.buildActivity(CourseHomeworkActivity.class, intent).setup().get();
            View page = activity.getWindow().getDecorView();
            await(() -> find(page, "第一章 基础语法") != null);
            clickRow(find(page, "第一章 基础语法"));
            await(() -> find(page, "1/2") != null);
            find(page, "提交").performClick();
            assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
            ((EditText) page.findViewById(R.id.edt_answer)).setText("a = 1");
            shadowOf(getMainLooper()).idle();
            find(page, "提交").performClick();
            await(() -> find(page, "参考答案：a = 1") != null);
            find(page, "下一题").performClick();
            assertEquals(View.VISIBLE, page.findViewById(R.id.annex_type_img).getVisibility());
            assertEquals("2/2", ((android.widget.TextView) page.findViewById(R.id.tv_serial_number)).getText());
        } finally {
            server.stop();
        }
    }
}
