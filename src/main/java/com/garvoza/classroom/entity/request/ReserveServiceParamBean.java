/*
 * Collects six ids for booking a service: goods, course, service product, syllabus, teacher and
 * time slot. There is no constructor with arguments, so callers fill it one setter at a time. Any
 * id left unset stays null, and nothing here checks that the ids belong together.
 */
package com.garvoza.classroom.entity.request;

import java.io.Serializable;

/**
 * 预约服务
 */
public class ReserveServiceParamBean implements Serializable {

    public String goodsId;
    public String courseId;
    public String serviceProductId;
    public String syllabusId;
    public String teacherEmpId;
    public String timeSlotId;

    public String getGoodsId() {
        return goodsId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getServiceProductId() {
        return serviceProductId;
    }

    public String getSyllabusId() {
        return syllabusId;
    }

    public String getTeacherEmpId() {
        return teacherEmpId;
    }

    public String getTimeSlotId() {
        return timeSlotId;
    }

    /**
     * The setters return void, so calls cannot be chained; each needs its own statement.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public void setSyllabusId(String syllabusId) {
        this.syllabusId = syllabusId;
    }

    public void setTeacherEmpId(String teacherEmpId) {
        this.teacherEmpId = teacherEmpId;
    }

    public void setTimeSlotId(String timeSlotId) {
        this.timeSlotId = timeSlotId;
    }
}
