/*
 * Wraps an Aria DownloadTask together with one of the download state codes below, so a listener
 * reads both the task and what just happened to it from one object.
 */
package com.garvoza.classroom.entity.event;

import com.arialyy.aria.core.task.DownloadTask;

public class DownEvent {

    public static final int DOWN_STATE_START = 100;
    public static final int DOWN_STATE_RESUME = 200;
    public static final int DOWN_STATE_RUNNING = 300;
    public static final int DOWN_STATE_STOP = 400;
    public static final int DOWN_STATE_CANCEL = 500;
    public static final int DOWN_STATE_FAIL = 600;
    public static final int DOWN_STATE_COMPLETE = 700;
    public static final int DOWN_STATE_WAIT = 800;

    public DownloadTask task;

    public int downState;

    /**
     * This form leaves downState at 0, which equals none of the state codes, so receivers matching
     * on the codes will match nothing.
     */
    public DownEvent(DownloadTask task) {
        this.task = task;
    }

    public DownEvent(DownloadTask task, int downState) {
        this.task = task;
        this.downState = downState;
    }

    public int getDownState() {
        return downState;
    }

    public DownloadTask getTask() {
        return task;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }
}
