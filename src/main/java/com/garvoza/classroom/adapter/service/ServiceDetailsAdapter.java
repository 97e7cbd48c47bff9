/*
 * Binds service teachers to rows with an avatar, a display name, a tutoring count and two tag
 * strips, one for subjects and one for other tags. A single long entry in either strip is cut and
 * given an ellipsis. Taps on the ask-teacher view go to the child-click listener.
 */
package com.garvoza.classroom.adapter.service;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.lujun.androidtagview.TagContainerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.service.ServiceTeachersDTO;

import module.base.core.util.ImageLoader;

import java.util.List;

public class ServiceDetailsAdapter extends BaseQuickAdapter<ServiceTeachersDTO, BaseViewHolder> {

    public ServiceDetailsAdapter(@Nullable List<ServiceTeachersDTO> data) {
        super(R.layout.item_service_details, data);
        addChildClickViewIds(R.id.tv_ask_teacher);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ServiceTeachersDTO item) {
        ImageLoader.load(getContext(), item.getHeaderIcon(), (ImageView) helper.getView(R.id.img_teacher));
        helper.setText(R.id.tv_teacher_name, item.getShowName());
        // The count is appended to a fixed prefix, so 12 renders as "辅导数12".
        helper.setText(R.id.tv_coach_number, "辅导数" + item.getInitTutorsNum());
        if (item.getSubjects() != null && item.getSubjects().size() > 0) {
            TagContainerLayout tagLayout = helper.getView(R.id.view_subjects);
            // Only a lone subject is shortened. With two or more, every subject is passed whole to
            // the tag layout.
            if (item.getSubjects().size() == 1) {
                if (item.getSubjects() != null && item.getSubjects().get(0).length() > 12) {
                    // A lone subject longer than 12 characters keeps its first 11 plus "...". For
                    // example, 15 characters become 14, while exactly 12 stays unchanged.
                    tagLayout.setTags(item.getSubjects().get(0).substring(0, 11) + "...");
                } else {
                    tagLayout.setTags(item.getSubjects());
                }
            } else {
                tagLayout.setTags(item.getSubjects());
            }
            helper.getView(R.id.view_subjects).setVisibility(View.VISIBLE);
        } else {
            // With no subjects the strip is GONE and takes no space. The other tags below become
            // INVISIBLE instead and keep their space.
            helper.getView(R.id.view_subjects).setVisibility(View.GONE);
        }

        TagContainerLayout viewTagContainerLayout = helper.getView(R.id.view_tag);
        if (item.getTagsList() != null && item.getTagsList().size() > 0) {
            if (item.getTagsList().size() == 1) {
                if (item.getTags() != null && item.getTagsList().get(0).length() > 25) {
                    // A lone tag longer than 25 characters keeps its first 24 plus "...". For
                    // example, 30 characters become 27.
                    viewTagContainerLayout.setTags(item.getTagsList().get(0).substring(0, 24) + "...");
                } else {
                    viewTagContainerLayout.setTags(item.getTagsList());
                }
            } else {
                viewTagContainerLayout.setTags(item.getTagsList());
            }

            helper.getView(R.id.view_tag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_tag).setVisibility(View.INVISIBLE);
        }

    }
}
