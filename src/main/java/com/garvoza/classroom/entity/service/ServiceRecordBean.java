/*
 * One service record with int status and serviceType, serviceName, showName, headerIcon, a long
 * reservationDay, and start, end and cutTime strings. It repeats several fields of
 * ReserveServiceBean, but status here is an int rather than a string, so the two status values
 * cannot be compared directly.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;

/**
 * 服务记录
 */
public class ServiceRecordBean implements Serializable {

    public int status;
    public int serviceType;
    public String serviceName;
    public String showName;
    public String headerIcon;
    public long reservationDay;
    public String reservationStartTime;
    public String reservationEndTime;
    public String cutTime;

    public int getStatus() {
        return status;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getShowName() {
        return showName;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public long getReservationDay() {
        return reservationDay;
    }

    public String getReservationStartTime() {
        return reservationStartTime;
    }

    public String getReservationEndTime() {
        return reservationEndTime;
    }

    public String getCutTime() {
        return cutTime;
    }
}
