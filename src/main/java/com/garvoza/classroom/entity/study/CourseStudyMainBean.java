/*
 * One page of enrolled courses as a list of CourseStudyBean, null when unset.
 */
package com.garvoza.classroom.entity.study;

import java.io.Serializable;
import java.util.List;

/**
 * 我的课程分页
 */
public class CourseStudyMainBean implements Serializable {

    public List<CourseStudyBean> list;

    public List<CourseStudyBean> getList() {
        return list;
    }
}
