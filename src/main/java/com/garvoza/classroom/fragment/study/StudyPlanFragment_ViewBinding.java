/*
 * Finds the refresh layout and plan list by id and assigns them to the fragment's fields. A
 * missing or wrongly typed view fails when binding.
 */
package com.garvoza.classroom.fragment.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvoza.classroom.R;

public class StudyPlanFragment_ViewBinding implements Unbinder {
  public StudyPlanFragment target;

  @UiThread
  public StudyPlanFragment_ViewBinding(StudyPlanFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanFragment target = this.target;
    // A second unbind throws. After the first, both view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
