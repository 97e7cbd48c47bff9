/*
 * Attaches the image and share views of a HeaderFinishViewHolder to its fields and releases them
 * again. Each lookup requires the id to exist in source with the given type. unbind nulls the
 * fields so the holder stops referencing the views.
 */
package com.garvoza.classroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;
import com.garvoza.classroom.adapter.StudyPlanAdapter.HeaderFinishViewHolder;

public class StudyPlanAdapter$HeaderFinishViewHolder_ViewBinding implements Unbinder {
  public HeaderFinishViewHolder target;

  @UiThread
  public StudyPlanAdapter$HeaderFinishViewHolder_ViewBinding(HeaderFinishViewHolder target,
      View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderFinishViewHolder target = this.target;
    // Clearing twice is an error: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvShare = null;
  }
}
