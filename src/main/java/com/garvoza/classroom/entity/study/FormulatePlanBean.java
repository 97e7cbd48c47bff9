/*
 * Carries a study plan's goodsId, courseId, planId, studyTime and studyFrequency. All five are
 * supplied in a single constructor call, and the class has no setters.
 */
package com.garvoza.classroom.entity.study;

import java.io.Serializable;

/**
 * 制定/调整计划
 */
public class FormulatePlanBean implements Serializable {

    public String goodsId;
    public String courseId;
    public String planId;
    public int studyTime;
    public String studyFrequency;

    /**
     * All five values are stored as given, with no checks on nulls, ranges or format.
     */
    public FormulatePlanBean(String goodsId, String courseId, String planId, int studyTime, String studyFrequency) {
        this.goodsId = goodsId;
        this.courseId = courseId;
        this.planId = planId;
        this.studyTime = studyTime;
        this.studyFrequency = studyFrequency;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getPlanId() {
        return planId;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public String getStudyFrequency() {
        return studyFrequency;
    }
}
