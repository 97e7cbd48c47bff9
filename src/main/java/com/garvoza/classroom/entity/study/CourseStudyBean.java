/*
 * One enrolled course: ids (id, goodsId, courseId, orderNo), name and cover, totalChapterNum and
 * totalLvelNum counts, surplusMs, permissions and status ints, and the study plan settings. The
 * plan fields (studyPlanId, studyTime, studyFrequency) match those that FormulatePlanBean takes.
 */
package com.garvoza.classroom.entity.study;

import java.io.Serializable;

/**
 * 我的课程
 */
public class CourseStudyBean implements Serializable {

    public String id;
    public String goodsId;
    public String courseId;
    public String orderNo;
    public String name;
    public String cover;
    public int totalChapterNum;
    public int totalLvelNum;
    public long surplusMs;
    public int permissions;
    public int status;
    /**
     * studyPlan is a separate flag from studyPlanId; nothing here keeps the two consistent.
     */
    public boolean studyPlan;
    public String studyPlanId;
    public int studyTime;
    /**
     * Exposed only through a getter, so the plan settings are read-only on this object.
     */
    public String studyFrequency;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getTotalChapterNum() {
        return totalChapterNum;
    }

    public int getTotalLvelNum() {
        return totalLvelNum;
    }

    public long getSurplusMs() {
        return surplusMs;
    }

    public int getPermissions() {
        return permissions;
    }

    public int getStatus() {
        return status;
    }

    public boolean isStudyPlan() {
        return studyPlan;
    }

    public String getStudyPlanId() {
        return studyPlanId;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public String getStudyFrequency() {
        return studyFrequency;
    }
}
