/*
 * Binds the login screen's phone and code fields and sends clicks on the get-code and login
 * buttons to the same target.onClick, which tells them apart by view id. unbind clears both fields
 * and both listeners, and throws if called again.
 */
package com.garvoza.classroom.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvoza.classroom.R;

public class LoginActivity_ViewBinding implements Unbinder {

    public LoginActivity target;

    /**
     * Each button view is held so unbind can remove its listener.
     */
    public View btnGetCodeView;

    public View btnLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // One local is reused for both buttons, and each button is stored in its own field before
        // the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_get_code, "method 'onClick'");
        btnGetCodeView = view;
        // Debouncing keeps a quick double tap from sending two code requests or two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        btnLoginView = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etPhone = null;
        target.etCode = null;
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
