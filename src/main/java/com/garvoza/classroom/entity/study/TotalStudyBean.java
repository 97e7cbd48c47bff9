/*
 * Carries two progress values, studied and target, which StudyPlanFragment copies onto its
 * study-time header row.
 */
package com.garvoza.classroom.entity.study;

import java.io.Serializable;

/**
 * 学习概况：今日已学与目标分钟数
 */
public class TotalStudyBean implements Serializable {

    public int planStudyTimeProgress;
    public int targetTimeProgress;

    public int getPlanStudyTimeProgress() {
        return planStudyTimeProgress;
    }

    public int getTargetTimeProgress() {
        return targetTimeProgress;
    }
}
