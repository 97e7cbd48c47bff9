/*
 * Carries an int activityId, one of the REFRESH_ codes or any other int, as nothing checks it.
 */
package com.garvoza.classroom.entity.event;

public class PlanUpdateEvent {

    public static final int REFRESH_STUDY_DATA = 1000;
    public static final int REFRESH_VIDEO_CLASS = 2000;
    public static final int REFRESH_SERVICE = 3000;
    public static final int REFRESH_MINE = 4000;
    public static final int REFRESH_FIND = 5000;

    public int activityId;

    /**
     * No constructor sets date and it has no setter, so it stays null unless the public field is
     * written.
     */
    public String date;

    public PlanUpdateEvent(int activityId) {
        this.activityId = activityId;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getDate() {
        return date;
    }
}
