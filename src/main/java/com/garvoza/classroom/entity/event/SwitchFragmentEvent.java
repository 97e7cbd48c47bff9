/*
 * Carries one int type chosen by the sender; the class gives the value no meaning of its own.
 */
package com.garvoza.classroom.entity.event;

/**
 * 切换页面
 */
public class SwitchFragmentEvent {

    public int type;

    public SwitchFragmentEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
