/*
 * Connects FindFragment's view fields to the views of an inflated layout. The constructor looks up
 * each id in source and assigns the match, and unbind clears them again. Binding must come before
 * unbind, and unbind may run only once. After it, the fragment's view fields are null, so any
 * callback that touches them must run earlier.
 */
package com.garvoza.classroom.fragment.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;
import com.youth.banner.Banner;

public class FindFragment_ViewBinding implements Unbinder {
  public FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch fails at bind time rather than later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", ConstraintLayout.class);
    target.relRanking = Utils.findRequiredViewAsType(source, R.id.rel_ranking, "field 'relRanking'", RelativeLayout.class);
    target.imgRankingCup = Utils.findRequiredViewAsType(source, R.id.img_ranking_cup, "field 'imgRankingCup'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Since target is nulled right after this check, a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the fragment's references to the view hierarchy.
    target.banner = null;
    target.refreshLayout = null;
    target.mainBanner = null;
    target.relRanking = null;
    target.imgRankingCup = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
