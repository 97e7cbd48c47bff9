/*
 * Connects CourseFragment's three view fields to the views in its layout by id, and clears them
 * again when unbind is called.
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

public class CourseFragment_ViewBinding implements Unbinder {

    private CourseFragment target;

    @UiThread
    public CourseFragment_ViewBinding(CourseFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'",
                EmptyStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // A second unbind finds target null and throws, because the first call nulled the fields
        // and dropped the fragment.
        CourseFragment fragment = this.target;

        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        fragment.recyclerView = null;
        fragment.refreshLayout = null;
        fragment.emptyView = null;

        target = null;
    }
}
