// Stand-in for the maker's common library (com.tanzhou.common, served by no registry): the loading, empty, error and offline placeholder of a list.
package com.tanzhou.common.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EmptyStateView extends FrameLayout {
    public static final int LOADING = 1;
    public static final int EMPTY = 2;
    public static final int ERROR = 3;
    public static final int OFFLINE = 4;
    public static final int HIDDEN = 5;

    private final TextView contentView;
    private int state = HIDDEN;

    public EmptyStateView(Context context) {
        this(context, null);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 1 loading, 2 empty, 3 error, 4 offline; 5 hides the view.
     */
    public void setEmptyState(int state) {
        this.state = state;
        setVisibility(state == HIDDEN ? GONE : VISIBLE);
        if (state == LOADING) {
            contentView.setText("加载中...");
        } else if (state == EMPTY) {
            contentView.setText("暂无数据");
        } else if (state == ERROR) {
            contentView.setText("加载失败，点击重试");
        } else if (state == OFFLINE) {
            contentView.setText("网络异常，点击重试");
        }
    }

    /**
     * The empty state with this text.
     */
    public void setEmptyData(String text) {
        setEmptyState(EMPTY);
        contentView.setText(text);
    }

    public TextView getContentView() {
        return contentView;
    }

    /**
     * A tap in the error or offline state retries.
     */
    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(v -> {
            if (state == ERROR || state == OFFLINE) {
                listener.onClick(v);
            }
        });
    }
}
