package com.garvoza.classroom.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Reports horizontal drags passing through it (e.g. to a SwipeMenuLayout inside): each move past
 * the touch slop calls onScroll with the distance in px from the touch-down point (negative = left).
 */
public class SlideDistanceLayout extends RelativeLayout {
    private OnScrollListener listener;
    private float downX;

    public SlideDistanceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            listener.onScroll(ev.getX() - downX);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onScroll(float distance);
    }
}
