/*
 * Custom view that draws a pill-shaped track, then a white fill whose width follows the progress.
 */
package com.garvoza.classroom.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garvoza.classroom.R;

/** A rounded horizontal bar filled to its progress (0-100) in the theme colour. */
public class BGAProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamped to the range: 150 becomes 100 and -5 becomes 0. invalidate schedules a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives both ends a full round cap.
        float h = getHeight(), r = h / 2;
        paint.setColor(getResources().getColor(R.color.theme_light));
        canvas.drawRoundRect(0, 0, getWidth(), h, r, r, paint);
        paint.setColor(getResources().getColor(R.color.white));
        // The fill is at least h wide, so it keeps round ends. Example: a 300x20 bar at 3%
        // computes 9 but draws 20; at 0 no fill is drawn.
        if (progress > 0) canvas.drawRoundRect(0, 0, Math.max(h, getWidth() * progress / 100f), h, r, r, paint);
    }
}
