/*
 * Fills RankingActivity's refresh layout and list fields from a view tree and clears them in
 * unbind; there are no click handlers. The one-argument constructor searches the window's decor
 * view. The two-argument one throws through Utils if either id is missing or has another type.
 */
package com.garvoza.classroom.activity.ranking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankingActivity_ViewBinding implements Unbinder {

    public RankingActivity target;

    @UiThread
    public RankingActivity_ViewBinding(RankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingActivity_ViewBinding(RankingActivity target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rvRanking'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingActivity target = this.target;
        // unbind works once; a second call throws instead of clearing an activity that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.refreshLayout = null;
        target.rvRanking = null;
    }
}
