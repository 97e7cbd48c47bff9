/*
 * A course that has homework, identified by goodsId and labelled by courseName; both stay null
 * until assigned.
 */
package com.garvoza.classroom.entity.homework;

import java.io.Serializable;

/**
 * 有作业的课程
 */
public class HomeWorkListBean implements Serializable {

    public String goodsId;
    public String courseName;

    public String getGoodsId() {
        return goodsId;
    }

    public String getCourseName() {
        return courseName;
    }
}
