/*
 * Shows one cell per WeekCalBean in a week strip, using BaseQuickAdapter with the item_live_week
 * layout. convert writes the weekday label and a day number, or a fixed mark for the first cell.
 * It styles the selected cell and shows a marker for reserve-type days.
 */
package com.garvoza.classroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.WeekCalBean;

import java.util.List;

public class WeekCalAdapter extends BaseQuickAdapter<WeekCalBean, BaseViewHolder> {
    public WeekCalAdapter(@Nullable List<WeekCalBean> data) {
        super(R.layout.item_live_week, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WeekCalBean item) {
        // The "周" character is removed, so a label such as "周一" shows only "一".
        helper.setText(R.id.tv_week, item.getWeek().replace("周", ""));
        // The first cell shows "今" instead of its date, based on layout position rather than the
        // date value.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_time, "今");
        } else {
            // Takes the third part of a dash-separated date as the day. With fewer than three
            // parts, the text keeps whatever the recycled view held before.
            String[] split = item.getDate().split("-");
            if (split.length >= 3) {
                helper.setText(R.id.tv_time, split[2]);
            }
        }

        TextView textView = helper.getView(R.id.tv_time);

        if (item.isSelect()) {
            textView.setTextColor(getContext().getResources().getColor(R.color.theme_light));
            textView.setBackgroundResource(R.drawable.shape_oval_solid_theme_color_light);
            // Alpha 38 of 255 makes the oval faint behind the text. The mutate call keeps the
            // change from affecting other views that share the same drawable.
            textView.getBackground().mutate().setAlpha(38);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_title));
            // Clearing the background is needed because a recycled cell may still carry the
            // selected oval.
            textView.setBackground(null);
        }

        if (item.isReserveType()) {
            helper.getView(R.id.view_select).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the marker's space so cells stay the same height.
            helper.getView(R.id.view_select).setVisibility(View.INVISIBLE);
        }
    }
}
