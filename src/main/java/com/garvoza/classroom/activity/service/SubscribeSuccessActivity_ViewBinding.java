/*
 * Fills SubscribeSuccessActivity's back icon, success image, description and go-button fields.
 * Clicks on the back icon and the go button both go to the same onClick. unbind runs once and
 * clears the listeners and the fields.
 */
package com.garvoza.classroom.activity.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;

public class SubscribeSuccessActivity_ViewBinding implements Unbinder {
	public SubscribeSuccessActivity target;

	public SubscribeSuccessActivity_ViewBinding(final SubscribeSuccessActivity target, View source) {
		this.target = target;

		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
		target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
		// One listener serves both views. It passes the clicked view, so onClick can tell them
		// apart.
		DebouncingOnClickListener listener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		};
		target.ivBack.setOnClickListener(listener);
		target.tvGo.setOnClickListener(listener);
	}

	@Override
	public void unbind() {
		SubscribeSuccessActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Listeners are removed through the activity's fields, so this has to happen before those
		// fields are nulled below.
		target.ivBack.setOnClickListener(null);
		target.tvGo.setOnClickListener(null);
		target.ivBack = null;
		target.imgSuccess = null;
		target.tvDesc = null;
		target.tvGo = null;
	}
}
