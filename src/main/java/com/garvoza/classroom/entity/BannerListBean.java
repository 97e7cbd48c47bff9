/*
 * Holds a single drawable resource id for a banner slide; it is Serializable, so it can travel in
 * a Bundle.
 */
package com.garvoza.classroom.entity;

import java.io.Serializable;

/**
 * 本地轮播图
 */
public class BannerListBean implements Serializable {

    public int resId;

    public BannerListBean(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
