/*
 * Connects ModifyAvatarActivity's image and button fields to their views and sends button clicks
 * to the activity's onClick. unbind undoes all of this, nulling the fields and removing the click
 * listener. The one-argument constructor searches the activity window's decor view.
 */
package com.garvoza.classroom.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;

public class ModifyAvatarActivity_ViewBinding implements Unbinder {

    public ModifyAvatarActivity target;

    /**
     * Kept so that unbind can remove the listener from the exact view it was set on.
     */
    public View clickView;

    @UiThread
    public ModifyAvatarActivity_ViewBinding(ModifyAvatarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyAvatarActivity_ViewBinding(final ModifyAvatarActivity target, View source) {
        this.target = target;
        target.imgHeadBig = Utils.findRequiredViewAsType(source,R.id.img_head_big,"field 'imgHeadBig'",ImageView.class);
        // A single lookup serves both the field and the click handler; the description names both
        // so a missing view reports which bindings failed.
        View view = Utils.findRequiredView(source,R.id.btn_modify_avatar,"field 'btnModifyAvatar' and method 'onClick'");
        // castView throws if the view found is not a Button.
        target.btnModifyAvatar = Utils.castView(view,R.id.btn_modify_avatar,"field 'btnModifyAvatar'",Button.class);
        clickView = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // should not open the picker twice.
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
        ModifyAvatarActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if(target== null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgHeadBig = null;
        target.btnModifyAvatar = null;
        // Removing the listener drops the button's reference to the activity through the anonymous
        // listener.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
