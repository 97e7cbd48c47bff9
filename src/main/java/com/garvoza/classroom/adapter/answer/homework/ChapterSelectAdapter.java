/*
 * Binds each homework item to a selectable chapter row: the course name, the syllabus name and the
 * submit time are shown as text. A selected or unselected icon follows the item's select flag.
 */
package com.garvoza.classroom.adapter.answer.homework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.homework.CourseHomeWorkBean;

import java.util.List;

public class ChapterSelectAdapter extends BaseQuickAdapter<CourseHomeWorkBean, BaseViewHolder> {
    public ChapterSelectAdapter(@Nullable List<CourseHomeWorkBean> data) {
        super(R.layout.item_course_select_chapter, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CourseHomeWorkBean item) {
        holder.setText(R.id.tv_course_name, item.getCourseName());

        holder.setText(R.id.tv_chapter_name, item.getSyllabusName());

        holder.setText(R.id.tv_submit_time, item.getSubmitTime());
        // The icon is set as the background in both states, so a recycled row never keeps the
        // previous item's tick. To change the icon, a caller has to flip the item's select flag
        // and rebind the row.
        holder.setBackgroundResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_select : R.drawable.ic_unselect);

    }
}
