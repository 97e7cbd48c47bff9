/*
 * Fills ServiceTeacherActivity's title, day indicator, slot list and empty-state fields from a
 * given view tree. It sends clicks on the back view to onClick, which takes no view. There is no
 * decor-view constructor, so the caller must supply the root to search. unbind clears the fields
 * and the back listener, and may run only once.
 */
package com.garvoza.classroom.activity.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceTeacherActivity_ViewBinding implements Unbinder {
	public ServiceTeacherActivity target;

	public View backView;

	public ServiceTeacherActivity_ViewBinding(final ServiceTeacherActivity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyStateView.class);
		// The activity has no field for the back view. backView keeps it here so unbind can remove
		// its listener.
		backView = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		ServiceTeacherActivity target = this.target;
		// A second unbind throws here, before backView, which is already null, is used.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.magicIndicator = null;
		target.recyclerView = null;
		target.emptyView = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
