/*
 * A teacher's bookable slots for one date string. timeList holds SubscribeTimeSlotBean entries and
 * is null when unset.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;
import java.util.List;

/**
 * 老师某天的可约时段
 */
public class SubscribeTimeMainBean implements Serializable {

    public String date;
    public List<SubscribeTimeSlotBean> timeList;

    public String getDate() {
        return date;
    }

    public List<SubscribeTimeSlotBean> getTimeList() {
        return timeList;
    }
}
