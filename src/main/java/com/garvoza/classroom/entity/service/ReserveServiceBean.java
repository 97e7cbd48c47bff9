/*
 * The result of a reservation. Here status is a string, unlike the int status of ServiceRecordBean
 * and MySubscribeReserveDTO. reservationDay is a long, while the start and end times are strings.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;

/**
 * 预约结果
 */
public class ReserveServiceBean implements Serializable {

    /**
     * The String status needs equals(), not ==, when compared with the int statuses of the related
     * beans' values.
     */
    public String status;
    public String serviceName;
    public String showName;
    public long reservationDay;
    public String reservationStartTime;
    public String reservationEndTime;
    public int serviceType;
    public int enterTag;

    public String getStatus() {
        return status;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getShowName() {
        return showName;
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

    public int getServiceType() {
        return serviceType;
    }

    public int getEnterTag() {
        return enterTag;
    }

    /**
     * Only serviceName, serviceType and enterTag have setters, so only these three can be changed
     * after the object is created.
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setEnterTag(int enterTag) {
        this.enterTag = enterTag;
    }
}
