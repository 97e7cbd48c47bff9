/*
 * Builds, in code, a row of seven equal-width day labels; each tap toggles its label and then
 * reports the new count of selected days to a listener. Each TextView's selected flag is the only
 * state. count, getSelectedDays and setSelectedDays all read or write that flag by index into
 * DAYS, so dayViews and DAYS must keep the same order.
 */
package com.garvoza.classroom.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvoza.classroom.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The week-day picker of the plan dialog: seven toggles 周一..周日. The selected days are read and
 * set as a study frequency, the day names in week order joined by "、" (e.g. "周一、周三").
 */
public class SelectDayView extends LinearLayout {
    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final TextView[] dayViews = new TextView[7];
    private OnWeekClickListener listener;

    public SelectDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // m is 3dp in px. At density 2.0 it is 6, which gives 6px side margins and 18px padding
        // above and below.
        int m = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(context);
            tv.setText(DAYS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 3 * m, 0, 3 * m);
            tv.setTextColor(getResources().getColor(R.color.white));
            // Width 0 with weight 1 shares the row width evenly among the seven labels.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(m, 0, m, 0);
            addView(tv, lp);
            dayViews[i] = tv;
            // Every label starts unselected with the grey background, so the background always
            // matches isSelected().
            show(tv, false);
            tv.setOnClickListener(v -> {
                // The toggle comes before the callback, so the count includes this tap.
                // setSelectedDays changes the labels without calling the listener.
                show(tv, !tv.isSelected());
                if (listener != null) listener.onWeekClick(count());
            });
        }
    }

    private int count() {
        int n = 0;
        for (TextView tv : dayViews) if (tv.isSelected()) n++;
        return n;
    }

    private void show(TextView tv, boolean selected) {
        tv.setSelected(selected);
        tv.setBackgroundResource(selected ? R.drawable.bg_time_oral_blue : R.drawable.bg_time_oral_grey);
    }

    /** Selects exactly the days named in frequency ("、"-separated); null or empty selects none. */
    public void setSelectedDays(String frequency) {
        // Names not found in DAYS are ignored, and their order does not matter: "周三、周一" selects
        // the first and third labels.
        List<String> days = TextUtils.isEmpty(frequency) ? new ArrayList<>() : Arrays.asList(frequency.split("、"));
        for (int i = 0; i < 7; i++) show(dayViews[i], days.contains(DAYS[i]));
    }

    public String getSelectedDays() {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) if (dayViews[i].isSelected()) days.add(DAYS[i]);
        // The result is always in week order. With no selection it is an empty string, not null.
        return TextUtils.join("、", days);
    }

    public void setOnWeekClickListener(OnWeekClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the listener so later taps still toggle labels but notify no one.
     */
    public void release() {
        listener = null;
    }

    public interface OnWeekClickListener {
        void onWeekClick(int days);
    }
}
