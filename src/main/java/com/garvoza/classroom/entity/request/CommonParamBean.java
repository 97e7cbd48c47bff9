/*
 * Wraps one id string in an object whose single field is named id.
 */
package com.garvoza.classroom.entity.request;

import java.io.Serializable;

/**
 * 通用 id 参数
 */
public class CommonParamBean implements Serializable {

    public String id;

    public CommonParamBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
