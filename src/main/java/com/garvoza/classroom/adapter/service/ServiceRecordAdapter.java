/*
 * Renders past service records with the teacher's avatar and name, a completed or cancelled state,
 * the service category and a time line. Only completed records show the details button, whose taps
 * go to the child-click listener. The time line depends on service type.
 */
package com.garvoza.classroom.adapter.service;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.service.ServiceRecordBean;

import module.base.core.util.ImageLoader;
import module.classroom.core.util.DateFormatUtil;

import java.util.List;

public class ServiceRecordAdapter extends BaseQuickAdapter<ServiceRecordBean, BaseViewHolder> {

    public ServiceRecordAdapter(@Nullable List<ServiceRecordBean> data) {
        super(R.layout.item_service_record, data);
        addChildClickViewIds(R.id.btn_service_details);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ServiceRecordBean item) {
        ImageLoader.load(getContext(), item.getHeaderIcon(), (ImageView) helper.getView(R.id.img_cover));
        helper.setText(R.id.tv_teacher_name, item.getShowName());

        if (item.getStatus() == 4) {//4:已完成
            helper.setText(R.id.tv_service_state, "已完成");
            // Every status other than 4 is shown as cancelled, with the details button removed.
            helper.getView(R.id.btn_service_details).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_service_state, "已取消");
            helper.getView(R.id.btn_service_details).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_service_type, "服务类目：" + item.getServiceName());

        //服务类型 3 显示预约时间，其余显示提交时间
        if (item.getServiceType() == 3) {
            // The line reads "service time: " plus the formatted reservation day and the start-end
            // range, such as "… 09:00-10:00".
            helper.setText(R.id.tv_service_time, "服务时间：" + DateFormatUtil.formatDay(item.getReservationDay()) + " " + item.getReservationStartTime() + "-" + item.getReservationEndTime());
        } else {
            // An empty or null cut time is shown as "-", so the label never ends bare.
            helper.setText(R.id.tv_service_time, "提交时间：" + (!TextUtils.isEmpty(item.getCutTime()) ? item.getCutTime() : "-"));
        }

    }
}
