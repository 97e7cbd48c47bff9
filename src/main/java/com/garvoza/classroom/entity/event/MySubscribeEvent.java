/*
 * Carries one date string, fixed at construction since there is no setter.
 */
package com.garvoza.classroom.entity.event;

public class MySubscribeEvent {

    public String date;

    public MySubscribeEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
