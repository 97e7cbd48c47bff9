/*
 * Linear layout that inflates an icon, a title and an unread badge, sets the title from lt_title,
 * and starts unselected. select and unselect change the selected state, title colour and icon
 * together. setUnreadCount shows or hides the badge.
 */
package com.garvoza.classroom.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvoza.classroom.R;

/**
 * A bottom tab of Home: icon, title (attribute lt_title) and unread badge.
 */
public class LottieTabView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView unreadView;

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_lottie_tab, this);
        iconView = findViewById(R.id.tab_icon);
        titleView = findViewById(R.id.tab_title);
        unreadView = findViewById(R.id.tab_unread);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieTabView);
        titleView.setText(a.getString(R.styleable.LottieTabView_lt_title));
        // The TypedArray is recycled once the title has been read from it.
        a.recycle();
        // Each tab starts unselected; the caller must call select on the tab that should be
        // active.
        unselect();
    }

    public void select() {
        setSelected(true);
        titleView.setTextColor(getResources().getColor(R.color.app_theme_color));
        iconView.setImageResource(R.drawable.ic_select);
    }

    public void unselect() {
        setSelected(false);
        titleView.setTextColor(getResources().getColor(R.color.color_tips));
        iconView.setImageResource(R.drawable.ic_unselect);
    }

    /** Shows the count on the badge ("99+" above 99); 0 or less hides it. */
    public void setUnreadCount(int count) {
        unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden: 0 writes "0" onto a gone badge, and 150
        // shows "99+".
        unreadView.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
