/*
 * Binds the study screen's tab indicator, pager and top background from the inflated layout into
 * the fragment's fields, and nulls them on unbind. Each lookup throws if the id is absent from the
 * layout or the view has another type. A second unbind throws because target has already been
 * cleared.
 */
package com.garvoza.classroom.fragment.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;
import com.garvoza.classroom.customview.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StudyMainFragment_ViewBinding implements Unbinder {
  public StudyMainFragment target;

  @UiThread
  public StudyMainFragment_ViewBinding(StudyMainFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.conTopBg = Utils.findRequiredViewAsType(source, R.id.con_top_bg, "field 'conTopBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.conTopBg = null;
  }
}
