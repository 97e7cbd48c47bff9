/*
 * Wraps one CourseDetailBean, fixed at construction since there is no setter for it.
 */
package com.garvoza.classroom.entity.event;

import com.garvoza.classroom.entity.study.CourseDetailBean;

public class VideoDetailEvent {


    public CourseDetailBean bean;

    public VideoDetailEvent(CourseDetailBean bean) {
        this.bean = bean;
    }

    public CourseDetailBean getBean() {
        return bean;
    }
}
