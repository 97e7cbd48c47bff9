/*
 * Stores the given list by reference without copying, so later changes made by the sender show
 * through getData().
 */
package com.garvoza.classroom.entity.event.tzim;

import com.tzedu.imlib.model.session.RecentContact;
import java.util.List;

/**
 * 最近会话列表
 */
public class IMRecentContactEvent {

    public List<RecentContact> data;

    public IMRecentContactEvent(List<RecentContact> data) {
        this.data = data;
    }

    public List<RecentContact> getData() {
        return data;
    }
}
