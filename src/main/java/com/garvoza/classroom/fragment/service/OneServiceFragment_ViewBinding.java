/*
 * Finds the course list and empty view by id and assigns them to the fragment's public fields. A
 * missing or wrongly typed view fails when binding.
 */
package com.garvoza.classroom.fragment.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;

import androidx.recyclerview.widget.RecyclerView;
import com.tanzhou.common.empty.EmptyStateView;

public class OneServiceFragment_ViewBinding implements Unbinder {
  public OneServiceFragment target;

  public OneServiceFragment_ViewBinding(OneServiceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyStateView.class);
  }

  @Override
  public void unbind() {
    OneServiceFragment target = this.target;
    // A second unbind throws. After the first, both view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
