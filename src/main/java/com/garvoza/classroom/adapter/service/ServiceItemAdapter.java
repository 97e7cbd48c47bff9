/*
 * Shows the service types a user holds, each with a cover, a name and a remaining count followed
 * by a unit. The use action is visible only when the count is above zero. Its taps reach
 * OnServiceUseListener with the row's current position.
 */
package com.garvoza.classroom.adapter.service;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvoza.classroom.R;
import com.garvoza.classroom.entity.service.ServiceItemBean;

import module.base.core.util.ImageLoader;

import java.util.List;

public class ServiceItemAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {

    /**
     * Optional; when it is null, use taps are ignored.
     */
    private OnServiceUseListener listener;

    public void setListener(OnServiceUseListener listener) {
        this.listener = listener;
    }

    public ServiceItemAdapter(@Nullable List<ServiceItemBean> data) {
        super(R.layout.item_service_type, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ServiceItemBean item) {
        ImageLoader.load(getContext(), item.getUrl(), (ImageView) holder.getView(R.id.img_cover));
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_number, item.getTotalServiceNum() + "次");

        // A count of 0 or below hides the use action, so a spent service cannot be started from
        // the list.
        if (item.getTotalServiceNum() > 0) {
            holder.getView(R.id.tv_use).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_use).setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items are inserted or removed.
                    listener.onUseClick(holder.getLayoutPosition());
                }
            }
        });

    }


    public interface OnServiceUseListener {
        void onUseClick(int position);
    }
}
