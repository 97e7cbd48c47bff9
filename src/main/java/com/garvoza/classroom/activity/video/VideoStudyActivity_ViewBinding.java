/*
 * Fills VideoStudyActivity's player and chapter list fields and sends clicks on the back text to
 * onBack, which goes through the activity's onBackPressed. The one-argument constructor searches
 * the window's decor view. unbind may run once; it nulls both fields and removes the back
 * listener.
 */
package com.garvoza.classroom.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;
import com.garvoza.classroom.customview.video.AGVideo;

public class VideoStudyActivity_ViewBinding implements Unbinder {
  public VideoStudyActivity target;

  public View viewTvBack;

  @UiThread
  public VideoStudyActivity_ViewBinding(VideoStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoStudyActivity_ViewBinding(final VideoStudyActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", AGVideo.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // viewTvBack holds the back view only so unbind can remove its listener; the activity has no
    // field for it.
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
    VideoStudyActivity target = this.target;
    // A second unbind throws here, before viewTvBack, which is already null, is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.recyclerView = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
