/*
 * Carries one boolean flag, readable through isNext() and changeable through setNext().
 */
package com.garvoza.classroom.entity.event;

public class NextQuestionEvent {

    public boolean isNext;

    public NextQuestionEvent(boolean isNext) {
        this.isNext = isNext;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }
}
