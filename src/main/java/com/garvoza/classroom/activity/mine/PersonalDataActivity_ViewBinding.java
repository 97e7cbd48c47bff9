/*
 * Binds the personal data screen's views from a view tree and sends clicks on the head image to
 * the activity, then undoes both in unbind. The one-argument constructor searches the window's
 * decor view. The two-argument one fills the activity's fields and throws through Utils if a
 * required id is missing or has another type. Call unbind at most once after construction: it
 * nulls the fields and drops the click listener.
 */
package com.garvoza.classroom.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {

    public PersonalDataActivity target;

    /**
     * Holds the head image view only so unbind can remove the listener set on it.
     */
    public View clickView;

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.imgHead, "field 'imgHead' and method 'onClick'");
        target.imgHead = Utils.castView(view, R.id.imgHead, "field 'imgHead'", RoundedImageView.class);
        clickView = view;
        // The debouncing listener passes the clicked view to onClick, so the activity can tell
        // this view apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDataActivity target = this.target;
        // A second unbind throws here, before it reaches clickView, which the first call set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgHead = null;
        target.tvNickname = null;
        target.tvAccount = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvArea = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
