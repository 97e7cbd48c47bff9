/*
 * Renders appointment time slots as list rows, each with a morning or afternoon heading, the
 * slot's time text, a status label and a dashed timeline above and below a dot. The time range
 * value decides heading and dash visibility, and the reservation status decides colours. A row's
 * lower dash is coloured by the next slot's status, so each row reads its neighbour from the
 * adapter data.
 */
package com.garvoza.classroom.adapter.service;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.customview.DashView;
import com.garvoza.classroom.entity.service.SubscribeTimeSlotBean;

import java.util.List;

public class SubscribeTimeAdapter extends BaseQuickAdapter<SubscribeTimeSlotBean, BaseViewHolder> {

    /**
     * Registers the row background as a child-click view, so taps on it are reported through the
     * adapter's child-click listener.
     */
    public SubscribeTimeAdapter(@Nullable List<SubscribeTimeSlotBean> data) {
        super(R.layout.item_service_subscribe_time, data);
        addChildClickViewIds(R.id.view_item_bg_style);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SubscribeTimeSlotBean item) {
        // Ranges 1 and 7 get the morning heading and 3 and 8 the afternoon heading; any other
        // value hides the heading, so only those rows open a group.
        if (item.getTimeRange() == 1 || item.getTimeRange() == 7) {
            helper.setText(R.id.tv_range_name, "上午");
            helper.getView(R.id.tv_range_name).setVisibility(View.VISIBLE);
        } else if (item.getTimeRange() == 3 || item.getTimeRange() == 8) {
            helper.setText(R.id.tv_range_name, "下午");
            helper.getView(R.id.tv_range_name).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_range_name).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time_interval, item.getTimeQuantum());  //时间范围

        DashView topView = helper.getView(R.id.dash_view_top);
        DashView botVIew = helper.getView(R.id.dash_view_bot);
        // Ranges 7 and 8 hide both dashes, 1 and 3 show only the lower one, 2 and 4 show only the
        // upper one, and any other value shows both; a range of 5, for example, draws both.
        if (item.getTimeRange() == 7) {  //此时不需要轨迹线
            topView.setVisibility(View.GONE);
            botVIew.setVisibility(View.GONE);
        } else if (item.getTimeRange() == 8) { //此时不需要轨迹线
            topView.setVisibility(View.GONE);
            botVIew.setVisibility(View.GONE);
        } else if (item.getTimeRange() == 1) {
            topView.setVisibility(View.GONE);
            botVIew.setVisibility(View.VISIBLE);
        } else if (item.getTimeRange() == 2) {
            botVIew.setVisibility(View.GONE);
            topView.setVisibility(View.VISIBLE);
        } else if (item.getTimeRange() == 3) {
            topView.setVisibility(View.GONE);
            botVIew.setVisibility(View.VISIBLE);
        } else if (item.getTimeRange() == 4) {
            botVIew.setVisibility(View.GONE);
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.VISIBLE);
            botVIew.setVisibility(View.VISIBLE);
        }

        // A status of 1 greys the row and labels it full, and any other status labels it bookable
        // in theme colours; the upper dash takes this row's own colour.
        if (item.getReservationStatus() == 1) {   //1 约满
            helper.setText(R.id.tv_state, "满员");
            helper.getView(R.id.view_spot_bg).setBackgroundResource(R.drawable.shape_oval_spot_gray);
            helper.setTextColor(R.id.tv_state, getContext().getResources().getColor(R.color.app_theme_text_un));
            helper.getView(R.id.view_item_bg_style).setBackgroundResource(R.drawable.shape_graya4_radius_10);
            topView.setLineColor(getContext().getResources().getColor(R.color.color_ed));
        } else {  // 预约
            helper.setText(R.id.tv_state, "预约");
            helper.getView(R.id.view_spot_bg).setBackgroundResource(R.drawable.shape_oval_spot_green);
            helper.setTextColor(R.id.tv_state, getContext().getResources().getColor(R.color.theme_dark));
            helper.getView(R.id.view_item_bg_style).setBackgroundResource(R.drawable.shape_theme_gradient_radius10);
            topView.setLineColor(getContext().getResources().getColor(R.color.app_theme_color));
        }

        // Looks one position ahead: with 3 slots, row 1 checks index 2, but row 2 has no index 3
        // and skips this. The last row's lower dash colour is therefore left as the recycled view
        // had it.
        if (helper.getLayoutPosition() + 1 < getData().size()) {
            if (getData().get(helper.getLayoutPosition() + 1).getReservationStatus() == 1) {
                botVIew.setLineColor(getContext().getResources().getColor(R.color.color_ed));
            } else {
                botVIew.setLineColor(getContext().getResources().getColor(R.color.app_theme_color));
            }
        }
    }
}
