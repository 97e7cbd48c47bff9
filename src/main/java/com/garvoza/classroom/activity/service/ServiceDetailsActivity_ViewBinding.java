/*
 * Wires a ServiceDetailsActivity to its views. The constructor looks up each required view under
 * the given root, stores it in the matching field, and hooks the back button to the activity's
 * onClick through a debouncing listener. unbind undoes this by nulling every field and removing
 * the listener, and it may be called only once.
 */
package com.garvoza.classroom.activity.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null after unbind, which is how a second unbind is detected.
	 */
	public ServiceDetailsActivity target;

	/**
	 * Kept so that unbind can detach the click listener from the same view.
	 */
	public View backView;

	@UiThread
	public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
		// Uses the window's decor view as the root, so every bound id must be inside the
		// activity's content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ServiceDetailsActivity_ViewBinding(final ServiceDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws an exception naming the field if the id is missing or the view has
		// another type, so a layout mismatch fails here at once instead of as a later null.
		target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
		target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
		target.tvNumberPrice = Utils.findRequiredViewAsType(source, R.id.tv_number_price, "field 'tvNumberPrice'", TextView.class);
		target.tvNumberPriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_number_price_txt, "field 'tvNumberPriceTxt'", TextView.class);
		target.tvSurplusNumber = Utils.findRequiredViewAsType(source, R.id.tv_surplus_number, "field 'tvSurplusNumber'", TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tvTeacherDesc'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyStateView.class);
		view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
		backView = view;
		// The debouncing listener drops clicks that come while an earlier click is still being
		// handled, so a fast double tap finishes the activity only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ServiceDetailsActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nestScroll = null;
		target.tvTitle = null;
		target.imgCover = null;
		target.tvServiceName = null;
		target.tvNumberPrice = null;
		target.tvNumberPriceTxt = null;
		target.tvSurplusNumber = null;
		target.tvDesc = null;
		target.tvDate = null;
		target.tvTeacherDesc = null;
		target.recyclerView = null;
		target.emptyView = null;

		// Removing the listener drops its reference to the activity, which the back view would
		// otherwise keep.
		backView.setOnClickListener(null);
		backView = null;
	}
}
