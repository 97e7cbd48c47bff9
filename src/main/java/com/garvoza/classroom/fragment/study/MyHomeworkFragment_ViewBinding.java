/*
 * Binds the homework fragment's list, pull-to-refresh container and empty-state view from the
 * inflated layout into its fields, and clears them again on unbind.
 */
package com.garvoza.classroom.fragment.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;

public class MyHomeworkFragment_ViewBinding implements Unbinder {
  public MyHomeworkFragment target;

  @UiThread
  public MyHomeworkFragment_ViewBinding(MyHomeworkFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent from the layout or the view has
    // another type, so the layout must carry all three ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeworkFragment target = this.target;
    // Calling unbind twice throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping the old views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
