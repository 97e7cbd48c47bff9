/*
 * Binds subscribed service reservations to cards with the start and end time, the service title
 * and the teacher's avatar and name. Status 3 gets a dark, white-text "started" style with a
 * "contact teacher" button. Every other status gets a grey "not started" style with a "cancel
 * reservation" button. Taps on that button go to the adapter's child-click listener, and the host
 * decides the action, probably from the same status.
 */
package com.garvoza.classroom.adapter.service;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.service.MySubscribeReserveDTO;

import module.base.core.util.ImageLoader;

import java.util.List;

public class MySubscribeAdapter extends BaseQuickAdapter<MySubscribeReserveDTO, BaseViewHolder> {

    public MySubscribeAdapter(@Nullable List<MySubscribeReserveDTO> data) {
        super(R.layout.item_service_my_subscribe, data);
        // Registering the id routes btn_step taps to the listener set with
        // setOnItemChildClickListener, with no per-row click code.
        addChildClickViewIds(R.id.btn_step);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MySubscribeReserveDTO item) {
        helper.setText(R.id.tv_time_start, item.getReservationStartTime());
        // The end time carries an "ends" suffix, so an end time of 10:30 shows as "10:30 结束".
        helper.setText(R.id.tv_time_end, item.getReservationEndTime() + " 结束");
        helper.setText(R.id.tv_title, item.getServiceName());

        ImageLoader.load(getContext(), item.getTeacherHeaderIcon(), (ImageView) helper.getView(R.id.iv_teacher_cover));
        helper.setText(R.id.tv_teacher_name, item.getTeacherName());

        // Both branches set the same set of properties: background image, timeline dot, state
        // label text and colours, title and teacher colours, and button text. So a recycled card
        // never mixes the two styles.
        if (item.getStatus() == 3) {
            ImageLoader.loadResource(getContext(), R.mipmap.img_theme_dark_gradual_bg, (ImageView) helper.getView(R.id.view_item_bg_style));
            helper.getView(R.id.view_line_spot).setBackgroundResource(R.drawable.bg_time_oral_blue);
            helper.setText(R.id.tv_course_state, "已开始");
            helper.setTextColor(R.id.tv_course_state, getContext().getResources().getColor(R.color.white));
            helper.getView(R.id.tv_course_state).setBackgroundResource(R.drawable.shape_bg_tag_state_white_radius4);
            helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_teacher_name, getContext().getResources().getColor(R.color.white));
            helper.setText(R.id.btn_step, "联系老师");
        } else {
            ImageLoader.loadResource(getContext(), R.mipmap.img_gray_transparent_bg, (ImageView) helper.getView(R.id.view_item_bg_style));
            helper.getView(R.id.view_line_spot).setBackgroundResource(R.drawable.bg_time_oral_grey);
            helper.setText(R.id.tv_course_state, "待开始");
            helper.setTextColor(R.id.tv_course_state, getContext().getResources().getColor(R.color.app_theme_color));
            helper.getView(R.id.tv_course_state).setBackgroundResource(R.drawable.shape_bg_tag_state_theme_radius4);
            helper.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.color_title));
            helper.setTextColor(R.id.tv_teacher_name, getContext().getResources().getColor(R.color.app_theme_text_un));
            helper.setText(R.id.btn_step, "取消预约");
        }
    }
}
