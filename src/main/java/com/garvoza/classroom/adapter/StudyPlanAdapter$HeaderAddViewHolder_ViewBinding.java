/*
 * Attaches the two views of a HeaderAddViewHolder to its public fields and later detaches them.
 * The constructor looks up each id in the source view and checks its type, and a missing or
 * mistyped view makes the lookup fail. unbind sets the fields back to null.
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
import com.garvoza.classroom.adapter.StudyPlanAdapter.HeaderAddViewHolder;

public class StudyPlanAdapter$HeaderAddViewHolder_ViewBinding implements Unbinder {
  public HeaderAddViewHolder target;

  @UiThread
  public StudyPlanAdapter$HeaderAddViewHolder_ViewBinding(HeaderAddViewHolder target,
      View source) {
    this.target = target;

    target.btnAddPlan = Utils.findRequiredViewAsType(source, R.id.btn_add_plan, "field 'btnAddPlan'", TextView.class);
    target.linerAdd = Utils.findRequiredViewAsType(source, R.id.linerAdd, "field 'linerAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderAddViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddPlan = null;
    target.linerAdd = null;
  }
}
