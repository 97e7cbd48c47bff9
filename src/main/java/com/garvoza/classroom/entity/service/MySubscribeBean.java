/*
 * Groups one date string with its reserveList, which is null rather than empty when unset.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;
import java.util.List;

/**
 * 我的预约（按天）
 */
public class MySubscribeBean implements Serializable {

    public String date;
    public List<MySubscribeReserveDTO> reserveList;

    public String getDate() {
        return date;
    }

    public List<MySubscribeReserveDTO> getReserveList() {
        return reserveList;
    }
}
