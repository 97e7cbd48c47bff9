/*
 * A course's 1V1 service entry keyed by goodsId and courseId, with cover, name and
 * totalServiceNum. An absent count reads 0, which looks the same as a real zero.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;

/**
 * 课程的 1V1 服务
 */
public class OneServiceBean implements Serializable {

    public String goodsId;
    public String courseId;
    public String cover;
    public String name;
    public int totalServiceNum;

    public String getGoodsId() {
        return goodsId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public int getTotalServiceNum() {
        return totalServiceNum;
    }
}
