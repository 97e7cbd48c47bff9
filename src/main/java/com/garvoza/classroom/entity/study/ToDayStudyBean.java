/*
 * Holds today's study plans, which StudyPlanFragment reads through getList to build its rows.
 */
package com.garvoza.classroom.entity.study;

import java.io.Serializable;
import java.util.List;

/**
 * 今日计划
 */
public class ToDayStudyBean implements Serializable {

    public List<StudyPlanBean> list;

    public List<StudyPlanBean> getList() {
        return list;
    }
}
