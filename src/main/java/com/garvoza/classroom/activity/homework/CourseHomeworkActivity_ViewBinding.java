/*
 * Binds the homework screen's title, list and empty view to the activity's fields and sends
 * back-button clicks to onBack. unbind clears those fields and the listener, and may be called
 * only once.
 */
package com.garvoza.classroom.activity.homework;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;

public class CourseHomeworkActivity_ViewBinding implements Unbinder {
  public CourseHomeworkActivity target;

  /**
   * Kept because the back view has no field in the activity, and unbind needs it to remove the
   * listener.
   */
  public View viewTvBack;

  @UiThread
  public CourseHomeworkActivity_ViewBinding(CourseHomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseHomeworkActivity_ViewBinding(final CourseHomeworkActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyStateView.class);
    // findRequiredView fails at once if the layout lacks tv_back.
    viewTvBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onBack'");
    viewTvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHomeworkActivity target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.emptyView = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
