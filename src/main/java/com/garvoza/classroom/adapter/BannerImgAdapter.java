/*
 * Banner adapter that loads each BannerListBean's drawable resource id into its page's image view
 * through ImageLoader.
 */
package com.garvoza.classroom.adapter;

import android.content.Context;

import com.garvoza.classroom.entity.BannerListBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import module.base.core.util.ImageLoader;

/**
 * Banner pages showing local images.
 */
public class BannerImgAdapter extends BannerImageAdapter<BannerListBean> {

    /**
     * Kept for ImageLoader, because onBindView does not receive a context.
     */
    private final Context context;

    public BannerImgAdapter(List<BannerListBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerListBean data, int position, int size) {
        ImageLoader.loadResource(context, data.getResId(), holder.imageView);
    }
}
