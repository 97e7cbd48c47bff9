/*
 * setUids stores the given list itself, so later edits to that list are seen here.
 */
package com.garvoza.classroom.entity.request;

import java.io.Serializable;
import java.util.List;

/**
 * 账号 uid 列表
 */
public class AccountUidListBean implements Serializable {

    public List<String> uids;

    public List<String> getUids() {
        return uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }
}
