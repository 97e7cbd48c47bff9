/*
 * Binds each studied course to a row with its cover, title, chapter counts and remaining time. The
 * study button is styled from the course's permission, status and study-plan flag. Taps on the row
 * body and on the button are forwarded as child clicks, and editMode is held on the adapter.
 */
package com.garvoza.classroom.adapter;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.study.CourseStudyBean;

import module.base.core.util.ImageLoader;
import lib.common.core.time.TimeFormatter;

import java.util.List;

public class StudyCourseAdapter extends BaseQuickAdapter<CourseStudyBean, BaseViewHolder> {

    public boolean editMode = false;

    public StudyCourseAdapter(@Nullable List<CourseStudyBean> data) {
        super(R.layout.item_study_course, data);
        // Registering these ids sends taps on the row body and the button to the child click
        // listener, which can tell them apart by view id.
        addChildClickViewIds(R.id.relMain, R.id.btnStudy);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CourseStudyBean item) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        ImageLoader.loadCoverImage(getContext(), item.getCover(), ivCover);
        holder.setText(R.id.tvTitle, item.getName());
        // The label joins the total chapter count and the total level count around fixed text.
        holder.setText(R.id.tvChapter,item.getTotalChapterNum()+"\u7ae0/\u5171" +item.getTotalLvelNum() + "\u7ae0");
        // The remaining milliseconds are turned into display text by the time formatter.
        holder.setText(R.id.tvState, TimeFormatter.formatRemainingTime(item.getSurplusMs()));
        Button btnStudy = holder.getView(R.id.btnStudy);
        // The checks run in order: no permission wins over status 2, and status 2 wins over the
        // plan flag, so a course with permissions 0 and status 2 gets the first label. Every
        // branch sets the background, text colour and label, so a recycled button never keeps an
        // old style.
        if(item.getPermissions() == 0){
            btnStudy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray_disable_stork_radius8));
            btnStudy.setTextColor(getContext().getResources().getColor(R.color.app_theme_text_un));
            btnStudy.setText("\u6743\u9650\u8fc7\u671f");
        }else if(item.getStatus() == 2){
            btnStudy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray_disable_stork_radius8));
            btnStudy.setTextColor(getContext().getResources().getColor(R.color.app_theme_text_un));
            btnStudy.setText("\u5df2\u5b66\u5b8c");
        }else{
            if(item.isStudyPlan()){
                btnStudy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_theme_stork_radius8));
                btnStudy.setTextColor(getContext().getResources().getColor(R.color.theme_dark));
                btnStudy.setText("\u5df2\u4e3a\u8ba1\u5212");
            }else{
                btnStudy.setBackground(getContext().getResources().getDrawable(R.drawable.shape_theme_gradient_radius8));
                btnStudy.setTextColor(getContext().getResources().getColor(R.color.theme_dark));
                btnStudy.setText("\u52a0\u5165\u8ba1\u5212");
            }
        }
    }

    public void setEditMode(boolean isEdit){
        // This only stores the flag; callers can also write the public field directly.
        this.editMode = isEdit;
    }
}
