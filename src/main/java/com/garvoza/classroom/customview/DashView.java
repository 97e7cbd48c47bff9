/*
 * View that draws a dashed line along its longer side, halfway across the shorter side. It uses
 * the app theme colour until setLineColor changes it.
 */
package com.garvoza.classroom.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garvoza.classroom.R;

/** A dashed line through the middle of the view, along its longer side. */
public class DashView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke, dash and gap all scale with density: a 1 dp stroke with 3 dp dashes and 3 dp
        // gaps.
        float d = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d);
        paint.setPathEffect(new DashPathEffect(new float[]{3 * d, 3 * d}, 0));
        paint.setColor(getResources().getColor(R.color.app_theme_color));
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // A square view draws a vertical line, since h >= w.
        if (h >= w) canvas.drawLine(w / 2, 0, w / 2, h, paint);
        else canvas.drawLine(0, h / 2, w, h / 2, paint);
    }
}
