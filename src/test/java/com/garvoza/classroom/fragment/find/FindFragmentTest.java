/*
 * Opens the Find tab after sign-in and checks the top-five ranking, the full ranking screen's
 * loading of more pages, and the tip shown when the server's users all have zero clock days.
 */
package com.garvoza.classroom.fragment.find;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garvoza.classroom.AppTestBase;
import com.garvoza.classroom.R;
import com.garvoza.classroom.activity.HomeActivity;
import com.garvoza.classroom.activity.ranking.RankingActivity;
import com.google.gson.JsonElement;

import org.junit.Test;

public class FindFragmentTest extends AppTestBase {

    /** Find tab and ranking; rule: an empty page keeps the ranking and shows the tip. */
    @Test
    public void showsTopRankingAndOpensFullRanking() throws Exception {
        signIn("13800000001");
        HomeActivity home = openTab(h -> h.tabFind);
        FindFragment find = home.findFragment;
        await(() -> find.rankingList.size() == 5);
        assertEquals("小红", find.rankingList.get(0).getNickname());
        find.footerView.findViewById(R.id.liner_see_all).performClick();
        RankingActivity ranking = (RankingActivity) openNext();
        await(() -> ranking.rankingList.size() == 5);
        // Load-more is re-enabled so that autoLoadMore requests page 2.
        ranking.refreshLayout.setNoMoreData(false);
        ranking.refreshLayout.autoLoadMore();
        // The test waits until page 2 was requested and loading ended.
        await(() -> ranking.requestPage == 2 && !ranking.refreshLayout.isLoading());
        // The empty second page keeps the five rows and leaves pageIndex at 1.
        assertEquals(5, ranking.rankingList.size());
        assertEquals(1, ranking.pageIndex);

        // Setting clockDays to 0 for every server user makes the tab's next load empty.
        for (JsonElement user : server.getData().getAsJsonArray("users")) user.getAsJsonObject().addProperty("clockDays", 0);
        click(home.tabFind);
        // After that empty reload the list is hidden, but the old five rankings remain and
        // emptyView shows the ranking tip.
        await(() -> find.recyclerView.getVisibility() == View.GONE);
        assertEquals(5, find.rankingList.size());
        assertEquals(find.getString(R.string.ranking_tips), find.emptyView.getContentView().getText().toString());
    }
}
