/*
 * Attaches the six views of the study-time header to a HeaderTimeViewHolder: the progress bar, the
 * time, day, total and percent labels, and the percent container. The constructor resolves each id
 * inside source and checks its class. unbind drops every reference and marks the binding as
 * cleared.
 */
package com.garvoza.classroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.StudyPlanAdapter.HeaderTimeViewHolder;
import com.garvoza.classroom.customview.BGAProgressBar;

public class StudyPlanAdapter$HeaderTimeViewHolder_ViewBinding implements Unbinder {
  public HeaderTimeViewHolder target;

  @UiThread
  public StudyPlanAdapter$HeaderTimeViewHolder_ViewBinding(HeaderTimeViewHolder target,
      View source) {
    this.target = target;

    // The progress bar is looked up as the custom BGAProgressBar, so the layout must declare that
    // exact view class under this id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", BGAProgressBar.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tvStudyTime, "field 'tvStudyTime'", TextView.class);
    target.tvDayTxt = Utils.findRequiredViewAsType(source, R.id.tvDayTxt, "field 'tvDayTxt'", TextView.class);
    target.tvStudyTotal = Utils.findRequiredViewAsType(source, R.id.tv_study_total, "field 'tvStudyTotal'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.linerPercent = Utils.findRequiredViewAsType(source, R.id.liner_percent, "field 'linerPercent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTimeViewHolder target = this.target;
    // Throwing here shows that unbind was already called once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvStudyTime = null;
    target.tvDayTxt = null;
    target.tvStudyTotal = null;
    target.tvPercent = null;
    target.linerPercent = null;
  }
}
