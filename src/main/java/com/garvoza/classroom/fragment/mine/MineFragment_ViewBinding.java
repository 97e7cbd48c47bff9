/*
 * Binds MineFragment's layout views to its fields and routes clicks from seven views to
 * MineFragment.onClick, then undoes all of it in unbind. The constructor looks up each view by id
 * inside the source view and casts it to the field's type. If a view is missing or of the wrong
 * type, it fails with an exception that names the field. Clickable views are kept in their own
 * fields so unbind can detach their listeners. unbind may run once, and a second call throws.
 */
package com.garvoza.classroom.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garvoza.classroom.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  public MineFragment target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in target.imgHead.
   */
  public View imgHeadView;

  public View tvUserNameView;

  public View tvAccountIdView;

  public View relOrderView;

  public View relContractView;

  public View relComplaintView;

  public View relSetView;

  /**
   * Must run on the UI thread; source is the root view that holds every id looked up below.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    View view;
    // The description string goes into the error message if the view is absent or cannot be cast.
    view = Utils.findRequiredView(source, R.id.imgHead, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.imgHead, "field 'imgHead'", RoundedImageView.class);
    imgHeadView = view;
    // A debouncing listener filters out rapid repeat clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_id, "field 'tvAccountId' and method 'onClick'");
    target.tvAccountId = Utils.castView(view, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    tvAccountIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row views have no field in MineFragment, so they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rel_order, "method 'onClick'");
    relOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_contract, "method 'onClick'");
    relContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_complaint, "method 'onClick'");
    relComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_set, "method 'onClick'");
    relSetView = view;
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
    MineFragment target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they do not outlive the binding.
    target.refreshLayout = null;
    target.imgBg = null;
    target.imgHead = null;
    target.tvUserName = null;
    target.tvAccountId = null;

    // Listeners are removed so the views no longer hold references to this binding or the
    // fragment.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvAccountIdView.setOnClickListener(null);
    tvAccountIdView = null;
    relOrderView.setOnClickListener(null);
    relOrderView = null;
    relContractView.setOnClickListener(null);
    relContractView = null;
    relComplaintView.setOnClickListener(null);
    relComplaintView = null;
    relSetView.setOnClickListener(null);
    relSetView = null;
  }
}
