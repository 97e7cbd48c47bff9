/*
 * One reservation with its id, an int status, serviceName, start and end times as strings, and the
 * teacher's name, headerIcon and teacherAccid. Every field is exposed through getters only, with
 * no setters.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;

/**
 * 一条预约
 */
public class MySubscribeReserveDTO implements Serializable {

    public String id;
    public int status;
    public String serviceName;
    /**
     * The start and end times are kept as unparsed strings, so any formatting or comparison
     * happens wherever they are used.
     */
    public String reservationStartTime;
    public String reservationEndTime;
    public String teacherName;
    public String teacherHeaderIcon;
    public String teacherAccid;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getReservationStartTime() {
        return reservationStartTime;
    }

    public String getReservationEndTime() {
        return reservationEndTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherHeaderIcon() {
        return teacherHeaderIcon;
    }

    public String getTeacherAccid() {
        return teacherAccid;
    }
}
