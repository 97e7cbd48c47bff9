/*
 * Binds the indicator and pager fields of HomeServiceFragment and routes clicks on the service
 * record image to its onClick. unbind clears both fields and the listener, and it throws if called
 * a second time.
 */
package com.garvoza.classroom.fragment.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;
import com.garvoza.classroom.customview.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeServiceFragment_ViewBinding implements Unbinder {
  public HomeServiceFragment target;

  /**
   * Held only so unbind can detach its click listener; the fragment has no field for this view.
   */
  public View serviceRecordView;

  @UiThread
  public HomeServiceFragment_ViewBinding(HomeServiceFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    // The layout's viewPager must be a NoScrollViewPager, or the lookup throws an exception naming
    // mViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_service_record, "method 'onClick'");
    serviceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServiceFragment target = this.target;
    // A second unbind fails here before touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;

    serviceRecordView.setOnClickListener(null);
    serviceRecordView = null;
  }
}
