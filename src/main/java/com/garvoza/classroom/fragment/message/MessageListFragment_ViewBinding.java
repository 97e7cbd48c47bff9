/*
 * Binds the list, the refresh layout and the empty-state view of the message list layout into a
 * MessageListFragment's fields, and requires each view to exist with the expected type. unbind
 * nulls those fields and can run only once.
 */
package com.garvoza.classroom.fragment.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tanzhou.common.empty.EmptyStateView;
import com.garvoza.classroom.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  public MessageListFragment target;

  @UiThread
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.rcyChat = Utils.findRequiredViewAsType(source, R.id.rcy_chat, "field 'rcyChat'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emtyView = Utils.findRequiredViewAsType(source, R.id.emtyView, "field 'emtyView'", EmptyStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    // A second call throws, and the target is cleared before the fields are released, so a
    // repeated call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyChat = null;
    target.refreshLayout = null;
    target.emtyView = null;
  }
}
