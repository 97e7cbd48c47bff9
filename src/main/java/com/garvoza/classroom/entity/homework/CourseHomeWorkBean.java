/*
 * A syllabus entry of a course with its ids, names and a submitTime string. Only select has a
 * setter, so it is the one field meant to change locally.
 */
package com.garvoza.classroom.entity.homework;

import java.io.Serializable;

/**
 * 课程的作业章节
 */
public class CourseHomeWorkBean implements Serializable {

    public String syllabusId;
    public String courseName;
    public String syllabusName;
    public String submitTime;
    /**
     * Defaults to false until setSelect is called.
     */
    public boolean select;

    public String getSyllabusId() {
        return syllabusId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getSyllabusName() {
        return syllabusName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
