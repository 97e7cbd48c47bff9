/*
 * Wires the account-switch row and the logout text to SetActivity.onClick, which switches on the
 * view id, and removes both listeners in unbind. No activity fields are set; this class holds the
 * two views only so unbind can reach them. The one-argument constructor searches the window's
 * decor view.
 */
package com.garvoza.classroom.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;

public class SetActivity_ViewBinding implements Unbinder {

    public SetActivity target;

    public View relAccountSwitchView;

    public View tvLogoutView;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;
        // The local view is reused for the second lookup. Each view gets its own listener, but
        // both call the same onClick.
        View view = Utils.findRequiredView(source, R.id.rel_account_switch, "method 'onClick'");
        relAccountSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // No activity fields need nulling, so target is cleared directly; a second call throws
        // instead of using the views, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        relAccountSwitchView.setOnClickListener(null);
        relAccountSwitchView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
    }
}
