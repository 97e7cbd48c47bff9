/*
 * Carries an int index and a live View; any receiver that keeps the event also keeps that view
 * reachable.
 */
package com.garvoza.classroom.entity.event;

import android.view.View;

public class StudySwitchEvent {

    public int index;

    public View titleView;


    public StudySwitchEvent(int index, View titleView) {
        this.index = index;
        this.titleView = titleView;
    }

    public int getIndex() {
        return index;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }
}
