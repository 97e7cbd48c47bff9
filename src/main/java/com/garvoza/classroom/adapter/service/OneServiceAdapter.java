/*
 * Shows one-off service offers as cards with a cover, a name and the total service count followed
 * by a count unit. Taps on the use button are sent to the adapter's child-click listener.
 */
package com.garvoza.classroom.adapter.service;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.service.OneServiceBean;

import module.base.core.util.ImageLoader;

import java.util.List;

public class OneServiceAdapter extends BaseQuickAdapter<OneServiceBean, BaseViewHolder> {

    public OneServiceAdapter(@Nullable List<OneServiceBean> data) {
        super(R.layout.item_service_one, data);
        // btn_use is registered as a child-click view, so the host receives its taps with the
        // adapter position.
        addChildClickViewIds(R.id.btn_use);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OneServiceBean item) {

        ImageLoader.load(getContext(), item.getCover(), (ImageView) helper.getView(R.id.img_cover));
        helper.setText(R.id.tv_title, item.getName());
        // A total of 5 renders as "5次".
        helper.setText(R.id.tv_number, item.getTotalServiceNum() + "次");

    }
}
