package com.garvoza.classroom.fragment.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.mine.MineScreensTest;
import com.garvoza.classroom.activity.ranking.RankingActivity;
import com.garvoza.classroom.entity.RankingInfoMainBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    static BackendStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MineScreensTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** J10, J11 and the rule: an empty page keeps the ranking shown so far. */
    @Test
    public void showsTopRankingAndOpensFullRanking() throws Exception {
        MineScreensTest.signIn(server, "13800000001");
        FindFragment find = MineScreensTest.host(FindFragment.newInstance());
        MineScreensTest.await(() -> find.rankingList.size() == 5);
        assertEquals("小红", find.rankingList.get(0).getNickname());
        assertEquals(View.VISIBLE, find.recyclerView.getVisibility());

        find.footerView.findViewById(R.id.liner_see_all).performClick();
        assertEquals(RankingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        find.onSuccess(new RankingInfoMainBean());
        assertEquals(5, find.rankingList.size());
        assertEquals(View.GONE, find.recyclerView.getVisibility());
        assertEquals(find.getString(R.string.ranking_tips), find.emptyView.getContentView().getText().toString());

        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        MineScreensTest.await(() -> ranking.rankingList.size() == 5);
        ranking.refreshLayout.setNoMoreData(false);
        ranking.refreshLayout.autoLoadMore();
        MineScreensTest.await(() -> ranking.requestPage == 2 && !ranking.refreshLayout.isLoading());
        assertEquals(5, ranking.rankingList.size());
        assertEquals(1, ranking.pageIndex);
        assertTrue(ranking.rankingAdapter.getItemCount() >= 5);
    }
}
