/*
 * Carries a page id; COURSE_HOMEWORK is the only named value, and any other int is accepted.
 */
package com.garvoza.classroom.entity.event;

public class RefreshEvent {

    public int pageId;
    //刷新课程作业页面
    public static final int COURSE_HOMEWORK =  5000;
    public RefreshEvent(int pageId) {
        this.pageId = pageId;
    }

    public int getPageId() {
        return pageId;
    }
}
