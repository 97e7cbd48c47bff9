package com.garvoza.classroom.entity.homework.anwser;

import java.io.Serializable;

/**
 * 关卡详情
 */
public class CourseQuestionMainBean implements Serializable {
}
