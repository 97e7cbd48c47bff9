/*
 * Pairs a page string with a type string, both set through the constructor; the fields stay public
 * and writable.
 */
package com.garvoza.classroom.entity.request;

import java.io.Serializable;

/**
 * 页面访问上报
 */
public class ColletPageAccessBean implements Serializable {

    public String page;
    public String type;

    public ColletPageAccessBean(String page, String type) {
        this.page = page;
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public String getType() {
        return type;
    }
}
