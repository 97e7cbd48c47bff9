/*
 * Connects AccountSwitchActivity's rvAccount field to the R.id.rv_account view and clears it again
 * on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.garvoza.classroom.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;

public class AccountSwitchActivity_ViewBinding implements Unbinder {

    public AccountSwitchActivity target;

    @UiThread
    public AccountSwitchActivity_ViewBinding(AccountSwitchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSwitchActivity_ViewBinding(AccountSwitchActivity target, View source) {
        this.target = target;
        // Throws if the view is missing or is not a RecyclerView, naming the field in the message.
        target.rvAccount = Utils.findRequiredViewAsType(source,R.id.rv_account,"field 'rvAccount'",RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSwitchActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if(target== null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvAccount = null;
    }
}
