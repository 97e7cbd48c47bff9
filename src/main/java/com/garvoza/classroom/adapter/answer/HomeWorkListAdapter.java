/*
 * List adapter that inflates item_homework_list for each HomeWorkListBean and fills in the course
 * name.
 */
package com.garvoza.classroom.adapter.answer;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.homework.HomeWorkListBean;

import java.util.List;

/**
 * Courses that have homework, one row each.
 */
public class HomeWorkListAdapter extends BaseQuickAdapter<HomeWorkListBean, BaseViewHolder> {

    public HomeWorkListAdapter(List<HomeWorkListBean> data) {
        super(R.layout.item_homework_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeWorkListBean item) {
        // Only the course name is bound. Other views in the item layout keep the values from the
        // layout, also on recycled rows.
        holder.setText(R.id.tv_course_name, item.getCourseName());
    }
}
