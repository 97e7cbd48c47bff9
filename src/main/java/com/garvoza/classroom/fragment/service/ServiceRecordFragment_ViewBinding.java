/*
 * Finds the refresh layout, record list and empty view by id and assigns them to the fragment's
 * public fields. A missing or wrongly typed view fails when binding.
 */
package com.garvoza.classroom.fragment.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tanzhou.common.empty.EmptyStateView;

public class ServiceRecordFragment_ViewBinding implements Unbinder {
  public ServiceRecordFragment target;

  public ServiceRecordFragment_ViewBinding(ServiceRecordFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyStateView.class);
  }

  @Override
  public void unbind() {
    ServiceRecordFragment target = this.target;
    // A second unbind throws. After the first, all three view fields are null, so the fragment
    // must not touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
