/*
 * Details of one service: name, icon, price, canUseNum, desc, effectiveTime and teachers. price is
 * held as a string and effectiveTime as a long. teachers is null, not empty, when unset, so it
 * must be checked before iterating.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;
import java.util.List;

/**
 * 服务详情
 */
public class ServiceDetailsBean implements Serializable {

    public String name;
    public String icon;
    public String price;
    public int canUseNum;
    public String desc;
    public long effectiveTime;
    public List<ServiceTeachersDTO> teachers;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public int getCanUseNum() {
        return canUseNum;
    }

    public String getDesc() {
        return desc;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public List<ServiceTeachersDTO> getTeachers() {
        return teachers;
    }
}
