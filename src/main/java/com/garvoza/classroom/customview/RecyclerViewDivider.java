/*
 * Reserves a gap after every list item except the last and paints that gap with a solid colour.
 * getItemOffsets makes the space and onDraw fills the same rectangle, so both must keep the same
 * last-item test and orientation switch. Otherwise lines would cover item content or gaps would be
 * left blank.
 */
package com.garvoza.classroom.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given size and colour after each item but the last: below it for
 * orientation 0 (a vertical list), right of it otherwise.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    /**
     * size is used in pixels as given, with no density scaling, and serves both as the reserved
     * offset and as the painted thickness.
     */
    public RecyclerViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With 5 items, position 4 equals 5 - 1, so it gets no offset and nothing is drawn after
        // it.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) return;
        if (orientation == 0) outRect.bottom = size;
        else outRect.right = size;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(v) == state.getItemCount() - 1) continue;
            // The rectangle starts at the child's bottom edge and runs size px down across the
            // child's width, which exactly covers the space reserved in getItemOffsets.
            if (orientation == 0) c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + size, paint);
            else c.drawRect(v.getRight(), v.getTop(), v.getRight() + size, v.getBottom(), paint);
        }
    }
}
