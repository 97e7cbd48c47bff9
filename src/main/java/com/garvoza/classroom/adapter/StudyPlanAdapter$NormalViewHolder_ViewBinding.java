/*
 * Attaches the ten views of a course row to a NormalViewHolder: cover, title, calendar icon,
 * chapter and state labels, the study button, the Lottie view, the swipe menu and two containers.
 * Each view is found in source by id and checked against the expected class. unbind nulls them all
 * so a recycled row can be released.
 */
package com.garvoza.classroom.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.StudyPlanAdapter.NormalViewHolder;
import com.garvoza.classroom.customview.SlideDistanceLayout;

public class StudyPlanAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  public NormalViewHolder target;

  @UiThread
  public StudyPlanAdapter$NormalViewHolder_ViewBinding(NormalViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tvTtile, "field 'tvTtile'", TextView.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tvChapter, "field 'tvChapter'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.btnStudy = Utils.findRequiredViewAsType(source, R.id.btnStudy, "field 'btnStudy'", Button.class);
    // The id right_view feeds the field rightLottieView, and main and content feed relMain and
    // itemContent. Here the field names differ from the ids, so a rename must keep both sides in
    // step.
    target.rightLottieView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightLottieView'", LottieAnimationView.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    // relMain is typed as the custom SlideDistanceLayout, which the adapter needs for its scroll
    // callback.
    target.relMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'relMain'", SlideDistanceLayout.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'itemContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalViewHolder target = this.target;
    // Reaching this with a null target means the binding was already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTtile = null;
    target.ivCalendar = null;
    target.tvChapter = null;
    target.tvState = null;
    target.btnStudy = null;
    target.rightLottieView = null;
    target.swipeMenuLayout = null;
    target.relMain = null;
    target.itemContent = null;
  }
}
