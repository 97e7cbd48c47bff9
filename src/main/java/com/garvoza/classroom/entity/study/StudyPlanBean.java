/*
 * One row of today's plan list, where itemShowType picks the row kind. The course fields apply
 * only to course rows. itemShowType, tipStr and the two time-progress ints have setters, so they
 * can be filled or changed after creation, for example to build a row that is not a course.
 */
package com.garvoza.classroom.entity.study;

import java.io.Serializable;

/**
 * 今日计划的一行；itemShowType 0 课程，3 添加计划，4 已完成，5 学习时长
 */
public class StudyPlanBean implements Serializable {

    /**
     * setItemShowType accepts any int; only the codes listed above have a meaning.
     */
    public int itemShowType;
    public String id;
    public String goodsId;
    public String courseId;
    public String cover;
    public String courseName;
    /**
     * Together with totalLevelCount this gives level progress, for example 3 of 12 levels learned.
     * An unset total reads 0, so any ratio built from the pair needs a zero check before dividing.
     */
    public int learnedLevelCount;
    public int totalLevelCount;
    public int status;
    public int planStatus;
    public String tipStr;
    /**
     * planStudyTimeProgress and targetTimeProgress are independent ints; nothing here bounds them
     * or relates one to the other.
     */
    public int planStudyTimeProgress;
    public int targetTimeProgress;

    public int getItemShowType() {
        return itemShowType;
    }

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCover() {
        return cover;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getLearnedLevelCount() {
        return learnedLevelCount;
    }

    public int getTotalLevelCount() {
        return totalLevelCount;
    }

    public int getStatus() {
        return status;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public String getTipStr() {
        return tipStr;
    }

    public int getPlanStudyTimeProgress() {
        return planStudyTimeProgress;
    }

    public int getTargetTimeProgress() {
        return targetTimeProgress;
    }

    public void setItemShowType(int itemShowType) {
        this.itemShowType = itemShowType;
    }

    /**
     * tipStr is free text with no format enforced here.
     */
    public void setTipStr(String tipStr) {
        this.tipStr = tipStr;
    }

    public void setPlanStudyTimeProgress(int planStudyTimeProgress) {
        this.planStudyTimeProgress = planStudyTimeProgress;
    }

    public void setTargetTimeProgress(int targetTimeProgress) {
        this.targetTimeProgress = targetTimeProgress;
    }
}
