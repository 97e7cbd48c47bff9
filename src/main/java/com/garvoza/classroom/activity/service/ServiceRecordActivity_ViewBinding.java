/*
 * Looks up the tab strip and the pager of a ServiceRecordActivity under its window and stores them
 * in its fields. unbind nulls both fields and may be called only once.
 */
package com.garvoza.classroom.activity.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;
import com.garvoza.classroom.customview.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceRecordActivity_ViewBinding implements Unbinder {
	public ServiceRecordActivity target;

	@UiThread
	public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has the wrong type.
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ServiceRecordActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.magicIndicator = null;
		target.viewPager = null;
	}
}
