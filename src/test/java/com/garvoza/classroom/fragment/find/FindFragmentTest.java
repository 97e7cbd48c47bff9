package com.garvoza.classroom.fragment.find;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.ranking.RankingActivity;
import com.garvoza.classroom.entity.RankingInfoMainBean;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FindFragmentTest extends AppTestBase {

    /** J10, J11; rule: an empty page keeps the ranking. */
    @Test
    public void showsTopRankingAndOpensFullRanking() throws Exception {
        signIn("13800000001");
        FindFragment find = host(FindFragment.newInstance());
        await(() -> find.rankingList.size() == 5);
        assertEquals("小红", find.rankingList.get(0).getNickname());
        find.footerView.findViewById(R.id.liner_see_all).performClick();
        assertEquals(RankingActivity.class.getName(), nextStarted().getComponent().getClassName());

        find.onSuccess(new RankingInfoMainBean());
        assertEquals(5, find.rankingList.size());
        assertEquals(View.GONE, find.recyclerView.getVisibility());
        assertEquals(find.getString(R.string.ranking_tips), find.emptyView.getContentView().getText().toString());

        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        await(() -> ranking.rankingList.size() == 5);
        ranking.refreshLayout.setNoMoreData(false);
        ranking.refreshLayout.autoLoadMore();
        await(() -> ranking.requestPage == 2 && !ranking.refreshLayout.isLoading());
        assertEquals(5, ranking.rankingList.size());
        assertEquals(1, ranking.pageIndex);
    }
}
