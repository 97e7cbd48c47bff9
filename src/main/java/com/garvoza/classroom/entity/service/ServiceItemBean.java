/*
 * One service category with serviceProductId, an int serviceMode, url, name and totalServiceNum.
 * Unset strings read null and unset ints read 0.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;

/**
 * 服务类目
 */
public class ServiceItemBean implements Serializable {

    public String serviceProductId;
    public int serviceMode;
    public String url;
    public String name;
    public int totalServiceNum;

    public String getServiceProductId() {
        return serviceProductId;
    }

    public int getServiceMode() {
        return serviceMode;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getTotalServiceNum() {
        return totalServiceNum;
    }
}
