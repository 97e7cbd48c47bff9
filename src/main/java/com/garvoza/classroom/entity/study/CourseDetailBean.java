package com.garvoza.classroom.entity.study;

import java.io.Serializable;

/**
 * 课程详情
 */
public class CourseDetailBean implements Serializable {
}
