/*
 * One calendar day. week and date are fixed in the constructor, while select and reserveType are
 * mutable flags that start false.
 */
package com.garvoza.classroom.entity;

/**
 * 预约周历的一天，date 为 yyyy-MM-dd
 */
public class WeekCalBean {

    public String week;
    public String date;
    /**
     * Nothing here keeps a single day selected. A caller moving the selection must clear the
     * previous day itself.
     */
    public boolean select;
    public boolean reserveType;

    public WeekCalBean(String week, String date) {
        this.week = week;
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public String getDate() {
        return date;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isReserveType() {
        return reserveType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setReserveType(boolean reserveType) {
        this.reserveType = reserveType;
    }
}
