package com.garvoza.classroom.activity.video;

import static com.garvoza.classroom.fragment.study.StudyTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoStudyActivityTest {

    @Test
    public void levelClickPlaysItsVideo() throws Exception {
        BackendStandIn server = start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoStudyActivity.class).putExtra("goodsId", "g1");
            VideoStudyActivity activity = Robolectric.buildActivity(VideoStudyActivity.class, intent).setup().get();
            View page = activity.getWindow().getDecorView();
            await(() -> find(page, "1.2 条件语句") != null);
            clickRow(find(page, "1.2 条件语句"));
            assertEquals(server.getBaseUrl() + "files/l2.mp4", activity.videoPlayer.jzDataSource.getCurrentUrl());
        } finally {
            server.stop();
        }
    }
}
