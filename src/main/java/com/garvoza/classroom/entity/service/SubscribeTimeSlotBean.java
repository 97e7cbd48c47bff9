/*
 * One slot: id, an int timeRange, a timeQuantum string and an int reservationStatus. This class
 * defines no meaning for the int codes.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;

/**
 * 可约时段
 */
public class SubscribeTimeSlotBean implements Serializable {

    public String id;
    public int timeRange;
    public String timeQuantum;
    public int reservationStatus;

    public String getId() {
        return id;
    }

    public int getTimeRange() {
        return timeRange;
    }

    public String getTimeQuantum() {
        return timeQuantum;
    }

    public int getReservationStatus() {
        return reservationStatus;
    }
}
