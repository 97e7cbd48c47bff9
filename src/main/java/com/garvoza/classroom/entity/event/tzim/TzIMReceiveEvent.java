/*
 * Carries one unread count, set in the constructor and read through getUnreadCount.
 */
package com.garvoza.classroom.entity.event.tzim;

/**
 * 未读消息总数
 */
public class TzIMReceiveEvent {

    public int unreadCount;

    public TzIMReceiveEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
