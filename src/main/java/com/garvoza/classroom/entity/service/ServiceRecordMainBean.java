/*
 * One page of service records as a plain list, null when unset.
 */
package com.garvoza.classroom.entity.service;

import java.io.Serializable;
import java.util.List;

/**
 * 服务记录分页
 */
public class ServiceRecordMainBean implements Serializable {

    public List<ServiceRecordBean> list;

    public List<ServiceRecordBean> getList() {
        return list;
    }
}
